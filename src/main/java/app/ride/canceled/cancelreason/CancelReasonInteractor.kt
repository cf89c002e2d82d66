/*
 * Interactor for the cancel-reason screen. On activation it pipes the stored user into the
 * Presenting user stream. On submit it sends the chosen reason for the ride in initParams to the
 * API and calls the listener after success. Dismissal goes straight to the listener. The lateinit
 * fields must be set before activation or submit, or reading them throws.
 */
package app.ride.canceled.cancelreason

import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.untilInactiveSingle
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
import com.uber.rib.core.Bundle

import io.reactivex.rxjava3.subjects.BehaviorSubject

class CancelReasonInteractor :
    RibInteractor<CancelReasonArgs, CancelReasonRouter>(), ReasonSubmitListener {

  lateinit var apiController: RiderRepository
  lateinit var initParams: CancelReasonBuilder.InitParams
  lateinit var apiOnError: ApiErrorHandler
  lateinit var listener: Listener
  lateinit var prefs: PreferencesStore

  /**
   * Lazy, so the builder can read it for the view args before injection or activation. The
   * BehaviorSubject replays the latest user to each new subscriber.
   */
  val presenting by lazy { Presenting() }

  override fun didBecomeActive(event: Bundle?) {
    super.didBecomeActive(event)

    prefs.user syncOptionalSource presenting.userStream
  }

  // Always consumes the back press.
  override fun handleBackPress(): Boolean {
    super.handleBackPress()
    return true
  }

  override fun submitReason(reasonType: DriverCancelReason, reason: String) {

    // Subscribes on io and observes on main, shows progress while in flight, and is cut off when
    // the interactor becomes inactive.
    val request =
        ((apiController
                        .api
                        .updateRideCancellationReason(
                            UserUpdateRideCancellationReasonParams(initParams.rideId, reasonType, reason))).subscribeOnIo().observeOnMain()
                .withProgress()).untilInactiveSingle(this)

    // Errors go to apiOnError. onSubmitted runs only when the request succeeds.
    RxSubscriptions.subscribeWithErrorHandler(request, apiOnError) { listener.onSubmitted() }
  }

  override fun dismiss() {
    listener.onDismissed()
  }

  interface Listener {
    fun onSubmitted()
    fun onDismissed()
  }

  class Presenting {
    val userStream = BehaviorSubject.create<Optional<UserDTO>>()
  }
}
