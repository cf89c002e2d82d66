/*
 * Drives the vehicle management screen. Once active, it requests the user's vehicles and copies
 * the stored vehicle list from preferences into presenting.vehicles, a relay that replays its
 * latest list. A delete goes through a confirmation dialog whose OK button calls the delete API
 * and runs VehicleDeleteHandler on success. The router attaches the vehicle creator both when the
 * creator is opened and when step is subscribed.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource
import app.rider.api.ThrowableCallback as ApiErrorHandler
import app.rider.api.PreferencesStore
import app.rider.api.RideContext as RiderRepository
import app.rider.api.VehicleDeleteHandler
import app.alert.AlertDialogFactory
import app.menu.vehiclecreator.VehicleCreatorInteractor.VehicleCreatedListener
import app.rib.interactor.RibInteractor
import app.util.cancelButtonDefault
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.untilInactiveCompletable
import app.util.untilInactiveObservable
import app.util.untilInactiveSingle
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.model.server.UserDeleteUserVehicleParams
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementRouter
import com.jakewharton.rxrelay3.BehaviorRelay

class VehicleManagementInteractor : RibInteractor<VehicleListHolder, VehicleManagementRouter>(), VehicleManagementActions,
  StepProvider {

  /**
   * These four lateinit fields must be set before didBecomeActive runs, or the first access
   * throws.
   */
  lateinit var alertManager: AlertDialogFactory
  lateinit var apiController: RiderRepository
  lateinit var prefs: PreferencesStore
  lateinit var apiOnError: ApiErrorHandler

  /**
   * Created on first use and kept for the interactor's lifetime, so the same relay stays in place
   * across repeated activations.
   */
  val presenting: VehicleListState by lazy { VehicleListState() }

  override val valueStream: io.reactivex.rxjava3.core.Observable<app.lifecycle.ActiveState>
    get() = valueStream()

  override fun didBecomeActive(savedInstanceState: Bundle?) {
    super.didBecomeActive(savedInstanceState)

    loadVehicles()

    // Each emission, later updates included, replaces the relay's list, and errors go to
    // apiOnError.
    prefs.userVehicles.observe().untilInactiveObservable(this)
      .subscribeBy(onError = apiOnError, onNext = { presenting.vehicles.accept(it) })
  }

  fun loadVehicles() {
    // The response is discarded here. presenting.vehicles is fed only by the preferences stream
    // subscribed in didBecomeActive.
    apiController.listUserVehicles().untilInactiveSingle(this).subscribe()
  }

  override val step: ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    get() {
      // The map runs only when the Single is subscribed, so the router attaches or fetches the
      // creator at that point. Each read of step builds a new holder.
      val stepDataSingle = Single.just(Unit)
        .map<ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActivityStateSource>> {
          val item: ActivityStateSource = router.getOrAttachVehicleCreator().interactor
          ActionableValueHolder.Data(ActionableValueHolder.Sentinel, item)
        }
      val optionalDataSingle = stepDataSingle
        .map<Optional<ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActivityStateSource>>> { data -> Optional(data) }
      return ActionableValueHolder(optionalDataSingle)
    }

  override fun showDeleteConfirmation(vehicleId: String) =
    alertManager.buildDialog {
      titleResId = R.string.vehicle_management_delete_alert_title
      messageResId = R.string.vehicle_management_delete_alert_message

      cancelButtonDefault()
      setOkButton(R.string.common_delete, destructive = true) {
        // The request runs on the IO scheduler and completes on the main thread.
        // VehicleDeleteHandler sees the success value before ignoreElement drops it.
        val deletion = apiController.api.deleteUserVehicle(UserDeleteUserVehicleParams(vehicleId))
          .doOnSuccess(VehicleDeleteHandler(apiController, vehicleId))
          .ignoreElement()
          .subscribeOnIo()
          .observeOnMain()
        deletion.bindLoading(true)
          .untilInactiveCompletable(this@VehicleManagementInteractor)
          .subscribe()
      }
    }.show()

  override fun openVehicleCreator() {
    router.getOrAttachVehicleCreator()
  }

  override fun onAddButtonClick() {
    router.close()
  }

  inner class DeleteListener : VehicleCreatedListener {
    override fun onVehicleCreated(dto: UserVehicleDTO) {
      // Each created vehicle triggers a new list request.
      loadVehicles()
    }
  }

  class VehicleListState {
    val vehicles = BehaviorRelay.create<List<UserVehicleDTO>>()
  }
}
