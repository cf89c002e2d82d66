package app.ride.canceled.cancelreason

import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.PreferencesStore
import app.rider.api.RiderRepository
import app.ride.model.DriverCancelReason
import app.rx.actions.RxSubscriptions
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserDTO
import kr.co.talvatix.tada.model.server.UserUpdateRideCancellationReasonParams
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonRouter
import z0.k.a.a.e

class CancelReasonInteractor :
    RibInteractor<CancelReasonArgs, CancelReasonRouter>(), ReasonSubmitListener {

  lateinit var apiController: RiderRepository
  lateinit var initParams: CancelReasonBuilder.InitParams
  lateinit var apiOnError: ApiErrorHandler
  lateinit var listener: Listener
  lateinit var prefs: PreferencesStore

  val presenting by lazy { Presenting() }

  override fun Z2(event: e?) {
    super.Z2(event)

    // Mirrors the stored user into userStream so the screen can show the user's name.
    prefs.user syncOptionalSource presenting.userStream
  }

  // Always consumes the back press.
  override fun d3(): Boolean {
    // The parent handler still runs, but its result is ignored.
    super.d3()
    return true
  }

  override fun submitReason(reasonType: DriverCancelReason, reason: String) {

    // The request pairs the ride id from InitParams with the chosen reason type and free text.
    val request =
        d1.s.l.J2(
            d1.s.l.s1(
                d1.s.l.d2(
                    apiController
                        .api
                        .updateRideCancellationReason(
                            UserUpdateRideCancellationReasonParams(initParams.rideId, reasonType, reason))))
                .withProgress(),
            this)

    // listener.onSubmitted runs only after the request succeeds; errors go to apiOnError instead.
    RxSubscriptions.subscribeWithErrorHandler(request, apiOnError) { listener.onSubmitted() }
  }

  override fun dismiss() {
    // Closes without calling the API, so no reason is recorded.
    listener.onDismissed()
  }

  interface Listener {
    fun onSubmitted()
    fun onDismissed()
  }

  class Presenting {
    val userStream = io.reactivex.rxjava3.subjects.a.a0<Optional<UserDTO>>()
  }
}
