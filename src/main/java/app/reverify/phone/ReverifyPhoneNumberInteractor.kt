/*
 * Drives phone number re-verification. On activation it attaches a phone number editor child once.
 * When the editor reports a verified number, it sends the token to the server, then tells the
 * parent listener and closes. The skip path asks for confirmation in a dialog before telling the
 * listener and closing. Analytics events are logged on submit, on resend and on a confirmed skip,
 * and the back key is always consumed here.
 */
package app.reverify.phone

import app.util.okButton
import app.util.cancelButton
import app.util.observeOnMain
import app.util.untilInactiveCompletable
import android.app.Dialog
import android.content.Context
import app.alert.AlertDialogFactory
import app.analytics.event.logEvent
import app.di.session.AnalyticsEvent
import app.di.session.RideAnalytics
import app.phonenumber.di.PhoneNumberEditorBuilder.InitParams
import app.phonenumber.di.PhoneNumberEditorInteractor.Listener as PhoneNumberEditorListener
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.rx.actions.subscribeHandlingError
import com.uber.rib.core.Bundle
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberResult
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberRouter
import java.util.Locale

class ReverifyPhoneNumberInteractor : RibInteractor<ReverifyPhoneNumberPresenter, ReverifyPhoneNumberRouter>(),
        ReverifyPhoneNumberActions {
    /**
     * View 에 전달할 상태 객체.
     */
    private val reverifyStateLazy = lazy { Presenting() }
    val presenting: Presenting by reverifyStateLazy

    /**
     * 상위 [Builder.Component]에서 제공받을 변수들.
     */
    lateinit var context: Context
    /**
     * All of these must be set before activation or use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiController: RiderRepository
    lateinit var apiOnError: ThrowableCallback
    lateinit var listener: ReverifyPhoneNumberInteractor.Listener
    lateinit var eventLogger: RideAnalytics
    lateinit var alertManager: AlertDialogFactory


    override fun didBecomeActive(savedState: Bundle?) {
        super.didBecomeActive(savedState)
        val phoneRouter = router

        /**
         * PhoneNumberEditor를 초기화 하기 위한 변수들 정의.
         */
        val btnSubTitle = context.getString(R.string.phone_number_editor_subtitle_register)
        val btnText = context.getString(R.string.phone_number_editor_action)
        val dialogBtn = context.getString(R.string.common_ok)
        // The last argument is the device's default region, for example "KR" for Locale.KOREA.
        val initParams = InitParams(btnSubTitle, "", btnText, false, dialogBtn, Locale.getDefault().country)

        /**
         * PhoneNumberEditor 인스턴스 생성하고 부착시킴.
         */
        if (!phoneRouter.phoneNumberEditorRouter.isAttached()) {
            phoneRouter.phoneNumberEditorRouter = phoneRouter.attachChild(phoneRouter.editorBuilder.build(phoneRouter.view.container, initParams))
        }

    }

    override fun showSkipAlert() {
        (alertManager.buildDialog {
            messageResId = R.string.reverify_skip_alert_message
            okButton {
                // Order matters here: the parent hears of the skip and the event is logged before
                // this unit's router closes.
                listener.onSkip()
                eventLogger.logEvent(AnalyticsEvent.REVERIFY_PHONE_NUMBER_SKIP_CONFIRM)
                router.close()
            }
            // Cancel runs no action of its own.
            cancelButton { }
        } as Dialog).show()
    }

    /**
     * 뒤로가기 입력은 항상 여기서 소비한다.
     */
    override fun handleBackPress(): Boolean {
        // Super runs for its side effects, but its result is dropped, so a back press never
        // reaches the parent.
        super.handleBackPress()
        return true
    }

    /**
     * 전화번호 편집기에서 전달되는 이벤트를 처리한다.
     */
    inner class PhoneEditorListener : PhoneNumberEditorListener {
        /**
         * 인증이 완료되면 전화번호 변경을 요청한다.
         */
        override fun onVerified(phoneNumber: String, result: UserVerifyPhoneNumberResult) {
            // Only the server-issued token is sent. On success the parent is told and the router
            // closes; errors go to apiOnError.
            val verifyStream = apiController.changePhoneNumber(result.verifiedPhoneNumberToken).observeOnMain()
            // RIB 가 비활성화되면 구독이 해제된다.
            val proxy = verifyStream.untilInactiveCompletable(this@ReverifyPhoneNumberInteractor)
            proxy.subscribeHandlingError(apiOnError) {
                listener.onVerified()
                router.close()
            }
        }

        override fun onSendCodeStarted() {
            eventLogger.logEvent(AnalyticsEvent.REVERIFY_PHONE_NUMBER_SUBMIT)
        }

        override fun onResend() {
            eventLogger.logEvent(AnalyticsEvent.REVERIFY_PHONE_NUMBER_RESEND_CODE)
        }

        override fun onBack() {
        }
    }

    class Presenting

    /**
     * 재인증 완료 및 스킵을 상위 RIB에 알린다.
     */
    interface Listener {
        fun onVerified()
        fun onSkip()
    }

}
