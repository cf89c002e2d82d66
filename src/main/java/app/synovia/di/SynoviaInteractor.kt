/*
 * Decides which child the synovia screen shows (a new request, a restored request or an ongoing
 * ride) and switches between them as saved state and server replies change. On activation it
 * routes from the saved ride or saved request, then follows later ride changes. requestRide saves
 * the request, fetches an estimate first when none is attached and calls itself again with the
 * token, then submits the ride and maps known error codes to dialogs. Child events arrive through
 * RideRequestListener and RideListener, and reach the parent only through listener.
 */
package app.synovia.di

import app.alert.AlertDialogFactory
import app.synovia.request.di.SynoviaRequestInteractor
import app.synovia.request.di.InitParams
import app.rib.interactor.RibInteractor
import app.ride.cancel.RideInteractor
import app.ride.model.ApiErrorCode as ErrorCode
import app.ride.model.RiderCancelReason
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.rider.api.WebLinkFactory
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
import app.util.isCanceled
import app.util.observeOnMain
import app.util.showAndSubscribe
import app.util.untilInactiveMaybe
import app.util.untilInactiveObservable
import app.util.untilInactiveSingle
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.RideCancellationCause
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import kr.co.talvatix.tada.model.server.UserRequestRideResult
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.synovia.SynoviaRouter
import rider.synovia.confirm.estimations

/**
 * 콜대리
 */
class SynoviaInteractor : RibInteractor<com.uber.rib.core.EmptyPresenter, SynoviaRouter>() {

  /**
   * Every lateinit field must be set before didBecomeActive, or the first access throws.
   */
  lateinit var listener: Listener

  /**
   * Holds currentRide and currentRideRequest, which decide routing on activation and on restore.
   */
  lateinit var prefs: RiderState

  lateinit var apiController: RiderRepository

  /**
   * Fallback for errors that no dedicated dialog covers.
   */
  lateinit var apiOnError: ThrowableCallback

  lateinit var alertManager: AlertDialogFactory

  /**
   * Used only to open the accident help page.
   */
  lateinit var webBrowserController: ScreenStackNavigator

  lateinit var urls: WebLinkFactory

  /** Set by the generated component along with the values above. */
  lateinit var permissionRequester: app.permission.request.PermissionRequester

  /** Set by the generated component along with the values above. */
  lateinit var activityRef: app.core.ActivityRef


  override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
    super.didBecomeActive(savedInstanceState)
    val currentRide = prefs.currentRide.get()
    // A saved ride wins: the saved request is read only when no ride is saved, and with neither
    // the screen starts idle.
    val currentRideRequest = if (currentRide == null) prefs.currentRideRequest.get() else null
    when {
      currentRide != null -> routeTo(SynoviaState.Ride(currentRide))
      currentRideRequest != null -> routeTo(SynoviaState.RestoreRequest(currentRideRequest))
      else -> routeTo(SynoviaState.Idle)
    }

    // 첫 값(현재 상태)은 건너뛰고, 라이드가 바뀔 때만 라이드 화면으로 전환한다.
    val ride = prefs.currentRide.asObservable()
      .distinctUntilChanged(SameRideComparator)
      .skip(1)

    // Routes each new non-empty ride to the ride screen on the main thread until the interactor
    // turns inactive; a change to an empty ride emits nothing.
    Observable.create(CurrentRideSource(ride))
      .observeOnMain()
      .untilInactiveObservable(this)
      .subscribeBy(onNext = { r: RideDTO -> routeTo(SynoviaState.Ride(r)) })
  }

  fun routeTo(d: SynoviaState) {
    val router = this.router

    // Both children are detached before the one chosen by d is attached, whatever was shown
    // before.
    router.detachRequest()
    router.detachRide()

    when (d) {
      is SynoviaState.Idle -> router.routeToSynoviaRequest(InitParams.NewRequest)
      is SynoviaState.RestoreRequest -> router.routeToSynoviaRequest(InitParams.Restore(d.request))
      is SynoviaState.Ride -> router.routeToRide(d.ride)
    }
  }

  /**
   * Idle starts a fresh request, RestoreRequest reopens a saved one, and Ride shows an existing
   * ride.
   */
  sealed class SynoviaState {

    object Idle : SynoviaState()
    data class RestoreRequest(val request: RideRequest) : SynoviaState()
    data class Ride(val ride: RideDTO) : SynoviaState()
  }

  // region SynoviaRequestInteractor.Listener
  inner class RideRequestListener : SynoviaRequestInteractor.Listener {
    override fun onRideRequested(request: RideRequest) {
      requestRide(request)
    }

    override fun close() {
      listener.close()
    }
  }

  // endregion

  // region RideInteractor.RideListener
  inner class RideListener : RideInteractor.RideListener {
    override fun onRideDetailsOpened(currentRide: RideDTO) {
      val request = prefs.currentRideRequest.get()
      // Prefers the saved request over one rebuilt from the ride. The ride id goes in as
      // startTagId, which a RIDE_ON_GOING error later uses to clear the saved ride.
      val req = if (request != null) request else RideRequest.fromRideDtoWithStops(currentRide)
      requestRide(req, currentRide.id)
    }

    override fun onRideReasonRequested(canceledRide: RideDTO) {}

    override fun onRideStateRefreshed(ride: RideDTO) {
      // The saved ride is cleared on every refresh, canceled or not.
      prefs.currentRide.clear(ride.id)
      if (ride.isCanceled) {
        val rideRequest = prefs.currentRideRequest.get() ?: RideRequest.fromRideDtoWithStops(ride)

        // The accident page opens only for a picked-up ride whose driver cancel reason is
        // ACCIDENT; the routing below still runs afterwards.
        if (ride.pickedUpAt != null) {
          val driverReason = ride.cancellationReasonType?.driver
          if (driverReason == RiderCancelReason.ACCIDENT) { // 사고 안내 페이지를 연다.
            webBrowserController.openRequest(urls.supportUrl("/help/user/accident"))
          }
        }

        // A dispatch timeout or a driver cancellation returns to the request screen with the saved
        // or rebuilt request; any other cause, including null, closes the flow.
        when (ride.cancellationCause?.value) {
//            재배차수배된 케이스 취소건은 재배차 수배로 돌림
          RideCancellationCause.Reason.DISPATCH_TIMEOUT,
          RideCancellationCause.Reason.DRIVER_CANCELLED ->
            routeTo(SynoviaState.RestoreRequest(rideRequest))
          else -> listener.onClosed()
        }
      } else {
        // A refresh that is not a cancellation also ends the flow.
        listener.onClosed()
      }
    }

    /**
     * Replaces only the saved request's estimation, with the new token and a null uuid. With no
     * saved request, set receives null; startTagId is unused and no ride is requested here.
     */
    override fun onAlternativeRideRequested(estimationToken: String, startTagId: String?) {
      val request = prefs.currentRideRequest.get()
      prefs.currentRideRequest.set(
        request?.copy(
          estimationInfo = RideRequest.EstimationInfo(
            token = estimationToken,
            uuid = null
          )
        )
      )
    }
  }

  // endregion

  fun requestRide(request: RideRequest, startTagId: String? = null) {
    // Saved first, so restore and confirmAndRequest see the request even if the call fails.
    prefs.currentRideRequest.set(request)
    // With no estimate, fetchEstimations calls back here with a token attached, so the second pass
    // submits.
    if (request.estimationInfo == null) {
      fetchEstimations(request)
    } else {
      // RideMaybeSource turns a reply without a ride into an empty completion; no success handler
      // is set here.
      Maybe.create(RideMaybeSource(apiController.requestRide(request)))
        .observeOnMain()
        .deferMaybe()
        .untilInactiveMaybe(this)
        .subscribeBy(onError = { e ->
          when ((e as? TadaHttpException)?.errorDto?.code) {
            // The code comes from the server error body; a non-HTTP error or a missing code falls
            // through to apiOnError.
            ErrorCode.SUSPENDED -> alertManager.buildDialog(ErrorStateAction(this, e)).show()
            // The dialog's OK clears the saved ride for startTagId, when given, and restores this
            // request.
            ErrorCode.RIDE_ON_GOING -> alertManager.buildDialog(ErrorAction(this, startTagId, request, e)).show()
            ErrorCode.RIDE_COUPON_UNAVAILABLE ->
              alertManager.buildDialog(CouponUnavailableAction(this, e)).showAndSubscribe(this)
            else -> apiOnError(e)
          }
        })
    }
  }

  /**
   * Requests the saved request again. withoutCoupon drops its coupon and the estimate made with it,
   * so a new estimate is fetched first.
   */
  fun confirmAndRequest(withoutCoupon: Boolean) {
    // Does nothing when no request is saved. Example: withoutCoupon = true turns coupon and
    // estimationInfo into null, so requestRide fetches a fresh estimate first.
    val request = prefs.currentRideRequest.get() ?: return
    requestRide(if (withoutCoupon) request.copy(coupon = null, estimationInfo = null) else request)
  }

  /**
   * Estimates for the request's route, coupon, payment and tags; the first one's token and uuid
   * are fed back into requestRide.
   */
  private fun fetchEstimations(request: RideRequest) {
    // isSynovia is always true for this flow.
    apiController.listRideEstimations(
      request.route,
      request.coupon?.id,
      request.paymentMethodId,
      request.paymentProfileId,
      userRequestTags = request.userRequestTags.toList(),
      isSynovia = true,
      vehicleId = request.vehicleId
    )
      .map(EstimationMapper)
      .observeOnMain()
      .doOnSuccess { estimation ->
        val token = estimation.estimationToken?.value ?: throw IllegalStateException()
        // A missing token throws IllegalStateException, which onError below shows as the
        // unknown-error dialog.
        val updatedRequest = request.copy(estimationInfo = RideRequest.EstimationInfo(token = token, uuid = estimation.estimationUuid?.value))
        requestRide(updatedRequest)
      }
      .deferSingle()
      .untilInactiveSingle(this)
      .subscribeBy(onError = { e ->
        if (e is IllegalStateException) alertManager.buildDialog(ErrorMessageAction).showAndSubscribe(this)
        else apiOnError(e)
      })
  }

  private object EstimationMapper : Function<UserListRideEstimationsResult, UserListRideEstimationsResult.Estimation> {

    override fun apply(result: UserListRideEstimationsResult): UserListRideEstimationsResult.Estimation {
      // An empty list throws IllegalStateException, which becomes the generic message dialog in
      // fetchEstimations.
      return result.estimations.firstOrNull() ?: throw IllegalStateException()
    }
  }

  private object SameRideComparator : BiPredicate<Optional<RideDTO>, Optional<RideDTO>> {

    override fun test(old: Optional<RideDTO>, new: Optional<RideDTO>): Boolean {
      // Compares ids only: two empty values count as equal, and an updated ride with the same id
      // is not passed on.
      return old.value?.id == new.value?.id
    }
  }

  // 요청 결과에 라이드가 없으면 값 없이 완료한다.
  private class RideMaybeSource(private val source: Single<UserRequestRideResult>) : MaybeOnSubscribe<RideDTO> {

    override fun subscribe(emitter: MaybeEmitter<RideDTO>) {
      val disposable = source
        .subscribeBy(onError = { emitter.onError(it) }, onSuccess = { result ->
          val ride = result.ride
          if (ride == null) emitter.onComplete() else emitter.onSuccess(ride)
        })
      // Disposing the Maybe disposes the request subscription.
      emitter.setDisposable(disposable)
    }
  }

  // 값이 들어 있는 Optional 만 풀어서 방출한다.
  private class CurrentRideSource(private val source: Observable<Optional<RideDTO>>) : ObservableOnSubscribe<RideDTO> {

    /**
     * Errors and completion pass through; empty Optionals are skipped.
     */
    override fun subscribe(emitter: ObservableEmitter<RideDTO>) {
      val disposable = source
        .subscribeBy(onError = { emitter.onError(it) }, onComplete = { emitter.onComplete() }, onNext = {
          val ride = it.value
          if (ride != null) emitter.onNext(ride)
        })
      // Disposal, for example when the interactor turns inactive, reaches the prefs subscription.
      emitter.setDisposable(disposable)
    }
  }

  /**
   * onClosed runs when a ride ends, close when the request child closes; this class never calls
   * onRestore.
   */
  interface Listener {
    fun onClosed()
    fun onRestore()
    fun close()
  }
}
