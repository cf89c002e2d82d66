/*
 * Drives the vehicle selector screen. Selection state lives in Presenting's two BehaviorSubjects,
 * which the presenter shares, and the final choice goes out through Listener. On becoming active,
 * the interactor syncs the stored user vehicles into presenting.vehicles, starts a vehicle fetch
 * and seeds the selected id from initParams. Later selections only replace the Optional in
 * selectedVehicleId. confirmSelection reads that value back, saves it as the recent vehicle and
 * notifies the listener. A vehicle created in the child creator becomes selected and triggers
 * another fetch.
 */
package app.vehicle.selector

import app.rider.api.PreferencesStore as RiderState
import app.rider.api.ThrowableCallback as ApiErrorHandler
import app.rider.api.RideContext as RiderRepository
import app.menu.vehiclecreator.VehicleCreatorInteractor
import app.rib.interactor.RibInteractor
import app.util.observeOnMain
import app.util.untilInactiveSingle
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorRouter

class VehicleSelectorInteractor : RibInteractor<VehicleSelectorPresenter, VehicleSelectorRouter>(),
    VehicleSelectorActions {
    /**
     * These lateinit fields must be assigned before didBecomeActive or any action runs; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    lateinit var prefs: RiderState
    lateinit var apiController: RiderRepository
    lateinit var apiOnError: ApiErrorHandler
    lateinit var initParams: VehicleSelectorInitParams
    /**
     * Created on first access. The view factory reads it before injection to build the presenter,
     * so the presenter and the interactor hold the same subjects.
     */
    val presenting by lazy { Presenting() }

    override fun openVehicleCreator() {
        with(router) {
            // Attaches a creator child only when none is attached, so repeated calls do not stack
            // creators.
            if (!vehicleCreatorRouter.isAttached) {
                val newRouter = vehicleCreatorBuilder.build(view.parent as android.view.ViewGroup)
                vehicleCreatorRouter = attachChild(newRouter, view.parent as android.view.ViewGroup)
            }
        }
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        prefs.userVehicles.sync(presenting.vehicles)
        fetchVehicles()
        // Optional wraps a possibly null id because RxJava 3 subjects reject null. A missing
        // preselection is still emitted, as an empty Optional.
        presenting.selectedVehicleId.onNext(Optional(initParams.selectedVehicleId))
    }

    override fun close() {
        listener.close()
    }

    override fun selectVehicle(vehicleId: String) {
        presenting.selectedVehicleId.onNext(Optional(vehicleId))
    }

    override fun handleBackPress(): Boolean {
        router.view.exitAndClose()
        return true
    }

    override fun confirmSelection() {
        // The outer value is null before any emission, and the inner value is null for an empty
        // Optional. In either case the listener is not called, but the null is still written to
        // recentUserVehicleId.
        val selectedVehicleId = presenting.selectedVehicleId.value?.value
        prefs.recentUserVehicleId.set(selectedVehicleId)
        if (selectedVehicleId != null) {
            listener.onVehicleSelected(selectedVehicleId)
        }
    }

    private fun fetchVehicles() {
        // Only errors are handled here, through apiOnError. The subscription is bound to this
        // interactor's active lifetime.
        apiController.listUserVehicles()
            .observeOnMain()
            .untilInactiveSingle(this)
            .subscribeBy(onError = apiOnError)
    }

    inner class VehicleSelectedListener : VehicleCreatorInteractor.VehicleCreatedListener {
        override fun onVehicleCreated(vehicle: UserVehicleDTO) {
            // Selects the newly created vehicle before the list is fetched again.
            presenting.selectedVehicleId.onNext(Optional(vehicle.id))
            fetchVehicles()
        }
    }

    class Presenting {
        /**
         * Fed by the preference sync in didBecomeActive.
         */
        val vehicles = BehaviorSubject.create<List<UserVehicleDTO>>()
        /**
         * Holds Optional rather than String so "no selection" can be emitted.
         */
        val selectedVehicleId = BehaviorSubject.create<Optional<String>>()
    }

    interface Listener {
        fun onVehicleSelected(vehicleId: String)
        fun close()
    }
}
