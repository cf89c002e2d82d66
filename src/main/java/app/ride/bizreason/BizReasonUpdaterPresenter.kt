/*
 * Shows a dialog form for editing a ride's business reason, sends the submitted text to the server
 * and updates local ride state. When it becomes active it attaches the form through the router,
 * and DialogListener handles the form's two exits. Both exits detach the form and then call the
 * injected CloseListener. A failed server call goes to apiOnError and does neither, so the form
 * stays open.
 */
package app.ride.bizreason

import android.content.Context
import app.rib.animation.AttachAnimation
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.rx.actions.RxSubscriptions
import app.util.observeOnMain
import app.util.untilInactiveSingle
import dialogform.DialogFormInitParams
import dialogform.DialogFormListener
import javax.inject.Inject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserUpdateRideBizReasonResult
import kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater.RideBizReasonUpdaterRouter
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter

class BizReasonUpdaterPresenter : RibInteractor<EmptyPresenter, RideBizReasonUpdaterRouter>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var initParams: BizReasonInitParams

    @Inject
    lateinit var prefs: RiderState

    @Inject
    lateinit var apiController: RiderRepository

    @Inject
    lateinit var apiOnError: ThrowableCallback

    @Inject
    lateinit var listener: CloseListener

    override fun didBecomeActive(event: Bundle?) {
        super.didBecomeActive(event)

        router.run {
            val title = context.getString(R.string.biz_reason_edit_alert_message)
            val hint = context.getString(R.string.biz_reason_input_hint)
            val buttonText = context.getString(R.string.biz_reason_edit_alert_input)
            // The field is null when the ride has no reason yet, so the form opens empty.
            val text = initParams.ride.bizReason?.value
            val params = DialogFormInitParams(title, null, hint, text, buttonText)
            // This check keeps a second form from being stacked on the first when the interactor
            // becomes active again while the form is still attached.
            if (!bizReasonEditorAttachInfo.isAttached()) {
                bizReasonEditorAttachInfo = attachDialogForm(component.buildRouter(viewGroupHolder.viewGroup(), params),
                    viewGroupHolder, AttachAnimation(250L), true)
            }
        }
    }

    inner class DialogListener : DialogFormListener {

        /**
         * Sends the typed text as the ride's new business reason and runs the success steps on the
         * main thread.
         */
        override fun onSubmit(input: String) {
            val ride = initParams.ride
            val single = apiController.updateRideBizReason(ride.id, input)
                .observeOnMain()
            // The request is deferred and bound to this interactor's lifecycle, so a result that
            // arrives after deactivation does not touch the router.
            val proxy = deferSingle(single)
                .untilInactiveSingle(this@BizReasonUpdaterPresenter)
            RxSubscriptions.subscribe(proxy, apiOnError) { result: UserUpdateRideBizReasonResult ->
                prefs.rideRequest.set(prefs.rideRequest.get()?.copy(bizReason = input))
                val updatedRide = result.ride
                // The server may return no ride, and then the cached current ride is left as it
                // was.
                if (updatedRide != null) {
                    prefs.currentRide.update(updatedRide)
                }

                router.run {
                    bizReasonEditorAttachInfo.router?.run {
                        detachDialogForm(this)
                    }
                }

                listener.close()
            }
        }

        /**
         * The dismissed text is ignored and nothing is sent to the server.
         */
        override fun onClose(text: String) {
            router.run {
                bizReasonEditorAttachInfo.router?.run {
                    detachDialogForm(this)
                }
            }

            listener.close()
        }
    }
}
