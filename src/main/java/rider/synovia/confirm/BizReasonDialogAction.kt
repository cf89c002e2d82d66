/*
 * Opens a form dialog for editing the business reason, prefilled with the current reason and
 * subtitled with the vehicle name. It is an RxJava Consumer of Disposable, so it runs when handed
 * a Disposable, and it ignores that Disposable.
 */
package rider.synovia.confirm

import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmRouter
import app.screen.transition.anim.FadeTransitions
import dialogform.DialogFormInitParams
import kr.co.talvatix.libs.android.rib.VCNCRouter

internal class BizReasonDialogAction(private val owner: BizReasonContext) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        val presenter = owner.presenter
        val router = presenter.router as SynoviaConfirmRouter
        val message = presenter.context.getString(R.string.biz_reason_edit_alert_message)
        val icon = ContextCompat.getDrawable(presenter.context, R.drawable.ic_businessprofile_small)
        val subtitle = DialogFormInitParams.Subtitle(icon, owner.vehicleInfo.name)
        val hint = presenter.context.getString(R.string.biz_reason_input_hint)
        val submitText = presenter.context.getString(R.string.biz_reason_edit_alert_request)
        // The prefilled text is the inner value of the presenter's bizReasonSubject, or null when
        // the subject has no value yet.
        val params = DialogFormInitParams(message, subtitle, hint, presenter.bizReasonSubject.value?.value, submitText)
        // Repeated calls do nothing while a form is attached. The stored attach info is what this
        // guard checks next time, and the form appears with a 250 ms fade.
        if (!router.dialogFormAttachInfo.isAttached) {
            router.dialogFormAttachInfo = VCNCRouter.s(router, router.bizReasonFormBuilder.build(router.viewGroupHolder.viewGroup, params), router.viewGroupHolder, FadeTransitions(250L), true)
        }
    }

}
