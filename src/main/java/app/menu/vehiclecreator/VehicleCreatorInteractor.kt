/*
 * Holds the vehicle creator's in-progress choices in relays, opens the manufacturer, area and help
 * screens, and submits the finished vehicle to the server. Selector callbacks and action methods
 * push values into the shared VehicleCreatorState, whose relays the presenter exposes to the view.
 * While active, choosing a model resets or preselects the seat count. Submit reads the latest
 * relay values, sends them with the given license plate, then notifies the listener and closes.
 */
package app.menu.vehiclecreator

import f.a.a.a.a.a.a.g2.vehiclecreator.areaselector.AreaSelectorPresenter.AreaSelectionListener as AreaSelectedListener
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorPresenter.ManufacturerSelectedListener
import app.rib.actionable.ActivityStateSource
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.RiderRepository
import app.rider.api.WebLinkFactory
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
import app.util.observeOnMain
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.actions.subscribeWithErrorHandler
import app.util.autoDispose
import com.jakewharton.rxrelay3.BehaviorRelay
import com.uber.rib.core.Bundle
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.model.UserVehicleDTO.GearType
import kr.co.talvatix.tada.model.server.UserCreateUserVehicleParams
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult.VehicleModel
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorRouter

class VehicleCreatorInteractor : RibInteractor<VehicleCreatorPresenter, VehicleCreatorRouter>(),
        VehicleCreatorActions, ActivityStateSource {

    /**
     * Each BehaviorRelay starts empty and replays its latest value to new subscribers, so value
     * stays null until something is accepted.
     */
    class VehicleCreatorState {
        val manufacturerAndModel = BehaviorRelay.create<Pair<String, VehicleModel>>()
        val gearType = BehaviorRelay.create<GearType>()
        val seats = BehaviorRelay.create<Optional<Int>>()
        val licensePlate = BehaviorRelay.create<Optional<String>>()
    }

    interface VehicleCreatedListener {
        fun onVehicleCreated(vehicle: UserVehicleDTO)
    }

    /**
     * Set through injected setters; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject internal lateinit var listener: VehicleCreatedListener
    @set:Inject internal lateinit var urls: WebLinkFactory
    @set:Inject internal lateinit var apiController: RiderRepository
    @set:Inject internal lateinit var apiOnError: ApiErrorHandler
    @set:Inject internal lateinit var webBrowserController: ScreenStackNavigator

    private val presentingLazy = lazy { VehicleCreatorState() }

    /**
     * Created on first access; the builder reads it before the component exists, so the presenter
     * gets this same instance.
     */
    val presenting by presentingLazy

    override val valueStream: io.reactivex.rxjava3.core.Observable<app.lifecycle.ActiveState>
        get() = valueStream()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // Preselect the seat count when the chosen model offers exactly one option.
        presenting.manufacturerAndModel
                .distinctUntilChanged()
                .autoDispose(this)
                .subscribeBy { (_, model) ->
                    if (model.availableSeats.size == 1) {
                        // For availableSeats [4], seats becomes Optional(4); for [4, 7] it becomes
                        // Optional(null), clearing any earlier count. Because of
                        // distinctUntilChanged, accepting an equal pair again does not reset the
                        // seats.
                        presenting.seats.accept(Optional(model.availableSeats[0]))
                    } else {
                        presenting.seats.accept(Optional(null))
                    }
                }
    }

    /**
     * Closes the screen and returns true, reporting the back press as handled.
     */
    override fun handleBackPress(): Boolean {
        router.close()
        return true
    }

    override fun close() {
        router.close()
    }

    override fun openHelp() {
        webBrowserController.openUrl(urls.supportUrl("/help/user/synoviaVehicle"))
    }

    override fun selectGearType(gearType: GearType) {
        presenting.gearType.accept(gearType)
    }

    override fun selectSeats(seats: Int) {
        presenting.seats.accept(Optional(seats))
    }

    inner class GearTypeSelectionHandler : GearTypeSelectionListener {
        /**
         * Accepting the pair sets the model and, while active, triggers the seat preselection set
         * up in didBecomeActive.
         */
        override fun onModelSelected(manufacturer: String, model: VehicleModel) {
            presenting.manufacturerAndModel.accept(manufacturer to model)
        }
    }

    inner class SeatsSelectionHandler : SeatsSelectionListener {
        /**
         * Stores the chosen area, wrapped in an Optional, in the licensePlate relay, which the
         * presenter exposes as vehicleArea.
         */
        override fun onAreaChosen(area: String) {
            presenting.licensePlate.accept(Optional(area))
        }
    }

    override fun openGearTypeSelector() {
        // Builds the manufacturer selector inside the router's holder view group and attaches it
        // to that same holder.
        router.attachChildToContainer(
                router.manufacturerSelectorBuilder.build(router.viewGroupHolder.viewGroup()),
                router.viewGroupHolder)
    }

    override fun openAreaSelector() {
        // The area selector goes into this screen's parent view group, beside the creator view
        // rather than inside it, so the view must have a ViewGroup parent or the cast throws.
        val container = router.view.parent as android.view.ViewGroup
        router.attachChild(router.secondChildBuilder.build(container), container)
    }

    override fun submit(licensePlate: String) {
        // Returns without sending anything if the manufacturer and model, the gear type or the
        // seat count is missing; seats of Optional(null) counts as missing.
        val (manufacturer, model) = presenting.manufacturerAndModel.value ?: return
        val gearType = presenting.gearType.value ?: return
        val seats = presenting.seats.value!!.value ?: return
        // The plate comes from the argument, not from the licensePlate relay, and the model is
        // sent by its id.
        apiController.createUserVehicle(UserCreateUserVehicleParams(manufacturer, model.id, gearType, licensePlate, seats))
                .observeOnMain()
                .bindLoading(true)
                .autoDispose(this)
                .subscribeWithErrorHandler(apiOnError) {
                    // The listener receives the created vehicle before the screen closes.
                    listener.onVehicleCreated(it)
                    router.close()
                }
    }
}
