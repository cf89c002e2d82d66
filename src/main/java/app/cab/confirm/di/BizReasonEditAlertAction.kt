/*
 * Opens the business-reason dialog form when subscribed: as an RxJava Consumer of the Disposable,
 * it runs at subscription time, casts the owner's router to ConfirmRouter and attaches a form
 * built from string resources, the captured state's subtitle and the reason the owner currently
 * holds.
 */
package app.cab.confirm.di

import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter
import dialogform.DialogFormInitParams

class BizReasonEditAlertAction(
    val owner: ReviewInteractor,
    val captured: BizReasonEditState
) : Consumer<Disposable> {
    /**
     * The router cast throws ClassCastException if the owner's router is not a ConfirmRouter, and
     * prefilledText is null when the subject has no current value.
     */
    override fun accept(disposable: Disposable) {
        (owner.router as ConfirmRouter).attachDialogForm(
            DialogFormInitParams(
                title = owner.context.getString(R.string.biz_reason_edit_alert_message),
                subtitle = DialogFormInitParams.Subtitle(
                    icon = ContextCompat.getDrawable(owner.context, R.drawable.ic_businessprofile_small),
                    text = captured.subtitle
                ),
                placeholder = owner.context.getString(R.string.biz_reason_input_hint),
                okButtonText = owner.context.getString(R.string.biz_reason_edit_alert_request),
                prefilledText = owner.bizReasonSubject.value?.value
            )
        )
    }
}
