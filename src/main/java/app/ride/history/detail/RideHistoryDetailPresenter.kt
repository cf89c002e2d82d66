/*
 * Drives the ride history detail screen. Once it is active, it loads the ride, the rating derived
 * from the review, and the extra payments for initParams.rideId into the BehaviorSubjects of one
 * shared Presenting holder. The user actions read the ride back from that holder, so most of them
 * do nothing until the ride has arrived. Dialogs come from alertManager, help pages open through
 * webBrowserController, and the router shows and dismisses the business-reason editor, whose
 * BizReasonListener writes the edited ride back into the holder.
 */
package app.ride.history.detail

import android.app.Activity
import android.content.Context
import app.alert.AlertDialogFactory
import app.util.cancelButton
import app.util.okButton
import app.ride.model.ApiErrorCode
import app.permission.request.PermissionRequester
import app.rib.actionable.ActivityStateSource
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.PreferencesStore
import app.rider.api.RideExtraPaymentsExtractor
import app.rider.api.RideReviewMapper
import app.rider.api.RiderRepository
import app.rider.api.WebLinkFactory
import app.rider.screenstack.v2.ScreenStackInteractor
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.autoDispose
import dialogform.DialogFormListener
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserGetRideReviewParams
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsParams
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsResult
import kr.co.talvatix.tada.model.server.UserLogCallDriverButtonClickParams
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailRouter
import app.ride.history.detail.RideHistoryDetailBuilder.InitParams
import app.ridehistory.di.detail.RideHistoryDetailActionableItem

class RideHistoryDetailPresenter :
    RibInteractor<PresentingHolder, RideHistoryDetailRouter>(), RideHistoryDetailListener,
    ActivityStateSource, RideHistoryDetailActionableItem, PresentingDispatcher {

    /**
     * All of these lateinit dependencies must be assigned before didBecomeActive or any handler
     * runs; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    lateinit var initParams: InitParams

    lateinit var prefs: PreferencesStore

    lateinit var apiController: RiderRepository

    lateinit var urls: WebLinkFactory

    lateinit var webBrowserController: ScreenStackInteractor.ScreenStackNavigator

    lateinit var context: Context

    lateinit var alertManager: AlertDialogFactory

    lateinit var apiOnError: ApiErrorHandler

    lateinit var resultListener: PermissionRequester

    /**
     * Holds the screen state as BehaviorSubjects, which replay their latest value to late
     * subscribers; the three getters below return the same subject instances under other names.
     */
    class Presenting {
        val rideSubject = BehaviorSubject.create<RideDTO>()
        /**
         * Starts at false, so the call button stays disabled until a ride lookup reports
         * otherwise.
         */
        val callDriverEnabled = BehaviorSubject.createDefault(false)
        val alertResId = BehaviorSubject.create<Optional<Int>>()
        val extraPayments = BehaviorSubject.create<List<UserListRideExtraPaymentsResult.RideExtraPaymentDTO>>()

        val callDriverButtonSubject: BehaviorSubject<Boolean> get() = callDriverEnabled

        /** The rating the user gave the ride, empty when there is no review. */
        val ratingSubject: BehaviorSubject<Optional<Int>> get() = alertResId

        val extraPaymentsSubject: BehaviorSubject<List<UserListRideExtraPaymentsResult.RideExtraPaymentDTO>> get() = extraPayments
    }

    /**
     * Created once, on first access, and then shared by every handler and by the inner listener.
     */
    val presenting: Presenting by lazy(PresentingFactory)

    override val valueStream: io.reactivex.rxjava3.core.Observable<app.lifecycle.ActiveState>
        get() = valueStream()

    /**
     * This presenter itself, for the dialog actions it hands itself to.
     */
    override val presenter: RideHistoryDetailPresenter get() = this

    val permissionDispatcher: PermissionRequester get() = resultListener

    override fun onClose() {
        // With no ride loaded, no dialog appears; with one, the message is the ride's insurance
        // description, which may be null.
        if (presenting.rideSubject.hasValue()) {
            alertManager.buildDialog {
                this.message = presenting.rideSubject.value?.insuranceDescription?.value
                okButton()
            }.show()
        }
    }

    override fun onRetry() {
        // Returns silently until the ride is loaded, since its id is needed for logging.
        val ride = presenting.rideSubject.value ?: return

        // The click log is fire-and-forget: IgnoreError discards any failure, and the dialog below
        // is shown without waiting for the log.
        apiController.api()
            .logCallDriverButtonClick(params = UserLogCallDriverButtonClickParams(rideId = ride.id))
            .subscribeOnIo()
            .autoDispose(this)
            .subscribeBy(onError = IgnoreError)

        alertManager.buildDialog {
            titleResId = R.string.ride_history_detail_lost_item_alert_title
            messageResId = R.string.ride_history_detail_lost_item_alert_message
            // OK hands both this presenter and the dialog builder to RequestCallPermissionAction;
            // cancel does nothing.
            okButton(action = RequestCallPermissionAction(this@RideHistoryDetailPresenter, this))
            cancelButton { }
        }.show()
    }

    override fun onShowReceipt() {
        // The email comes first from the ride's payment profile, then from the stored user; if
        // both are null, no dialog is shown.
        val email = presenting.rideSubject.value?.paymentProfile?.email ?: prefs.user.get()?.email ?: return

        alertManager.buildDialog(EmailConfirmMessage(this, email)).show()
    }

    override fun onShare() {
        webBrowserController.openUrl(this.urls.supportUrl("/help/user/findLostItem"))
    }

    override fun didBecomeActive(delta: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(delta)

        // Two independent loads for this ride id start here, each tied to this interactor through
        // autoDispose. The call-button flag is set in doOnSuccess for every successful response,
        // even one without a ride; a null showCallDriverButton, for example, publishes false.
        val rideId = initParams.rideId
        // Rides without a ride object complete the Maybe without emitting
        Maybe.create(RideMaybeSource(apiController.api().getRide(params = UserGetRideParams(rideId = rideId)).subscribeOnIo()
            .doOnSuccess { result ->
                presenting.callDriverEnabled.onNext(result.showCallDriverButton?.value ?: false)
            })).observeOnMain()
            .autoDispose(this).subscribeBy(onSuccess = {
            presenting.rideSubject.onNext(it)
        }, onError = { error ->
            when (error) {
                is TadaHttpException -> when (error.errorDto?.code) {
                    // Only BAD_REQUEST is shown to the user, as an error dialog; every other
                    // error, HTTP or not, is rethrown from the handler.
                    ApiErrorCode.BAD_REQUEST -> alertManager.buildDialog(ShowErrorMessage(this, error)).show()
                    else -> throw error
                }

                else -> throw error
            }
        })

        // Zips the review and the extra payments so both subjects update together. A missing
        // review becomes an empty rating, but any other failure in either call goes to apiOnError,
        // and then neither subject is updated.
        Singles.zip(
            apiController.api().getRideReview(params = UserGetRideReviewParams(rideId = rideId)).map(RideReviewMapper)
                .subscribeOnIo().map(ReviewOptionalMapper).onErrorReturn(ReviewNotFoundMapper),
            apiController.api().listRideExtraPayments(params = UserListRideExtraPaymentsParams(rideId = rideId))
                .map(RideExtraPaymentsExtractor).subscribeOnIo()
        ).observeOnMain().autoDispose(this).subscribeBy(apiOnError) { result ->
            presenting.alertResId.onNext(result.first)
            presenting.extraPayments.onNext(result.second)
        }

    }

    override fun onRouteBack() {
        webBrowserController.openUrl(urls.supportUrl("/help/requests/new"))
    }

    override fun onRideSelected() {
        webBrowserController.openUrl(urls.supportUrl("/help/user/fine"))
    }

    /**
     * Opens the business-reason editor prefilled with the ride's current bizReason; nothing
     * happens if the ride is not loaded yet.
     */
    override fun onLoad() {
        presenting.rideSubject.value?.apply {
            router.showBizReasonInput(
                message = context.getString(R.string.biz_reason_edit_alert_message),
                hint = context.getString(R.string.biz_reason_input_hint),
                defaultValue = bizReason?.value,
                confirmButtonTitle = context.getString(R.string.biz_reason_edit_alert_input)
            )
        }
    }

    override fun onDismiss() {
        router.close()
    }

    /**
     * Handles the editor's submit and close events; because it is an inner class, it reads and
     * updates this presenter's Presenting holder.
     */
    inner class BizReasonListener : DialogFormListener {

        override fun onSubmit(text: String) {
            presenting.rideSubject.value?.apply {
                // On success, the returned ride, when present, replaces the cached one, so
                // subscribers see the new reason; on failure, apiOnError handles the error and the
                // editor stays open.
                apiController.updateRideBizReason(this.id, text).observeOnMain().deferSingle()
                    .autoDispose(this@RideHistoryDetailPresenter).subscribeBy(onError = apiOnError) { result ->
                        result.ride?.apply {
                            presenting.rideSubject.onNext(this)
                        }

                        router.bizReasonEditorAttachInfo.router?.let {
                            router.dismissDialog(it)
                        }
                    }
            }
        }

        /**
         * Closing discards the typed text and only dismisses the editor, if one is attached; no
         * API call is made.
         */
        override fun onClose(text: String) {
            router.bizReasonEditorAttachInfo.router?.let {
                router.dismissDialog(it)
            }
        }
    }
}
