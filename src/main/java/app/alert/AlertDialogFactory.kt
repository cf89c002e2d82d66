/*
 * Builds alerts tied to one activity. buildDialog runs the caller's lambda on an
 * AlertDialogBuilder, resolves its text, picks a content view and binds the buttons. It returns a
 * created ResultAlertDialog that is not yet shown and whose buttons report an AlertAction.
 * showAlert does the same for a bottom sheet.
 */
package app.alert

import app.lifecycle.LifecycleEvent
import app.lifecycle.LifecycleRibActivity
import io.reactivex.rxjava3.core.Maybe

class AlertDialogFactory(
    private val activity: LifecycleRibActivity
) {

    /**
     * Shows [block]'s alert as a bottom sheet. The Maybe emits the button tapped and ends empty when the sheet
     * is closed another way; subscribing shows the sheet, disposing closes it.
     */
    fun showAlert(block: AlertBuilder.() -> Unit): Maybe<ButtonResult> {
        val builder = AlertBuilder(activity).apply(block)
        val sheet = BottomSheetDialog(activity)
        sheet.create()
        sheet.bind(builder)
        return sheet.observeResult()
    }

    fun buildDialog(block: AlertDialogBuilder.() -> Unit): AlertDialog {
        // Completes once the activity emits DESTROY or its stream ends. The dialog watches this
        // signal while started, so it closes along with the activity.
        val destroySignal = activity.valueStream()
            .takeUntil { it == LifecycleEvent.DESTROY }
            .ignoreElements()
        val builder = AlertDialogBuilder(
            context = activity,
            destroySignal = destroySignal
        )
        block(builder)

        // A resource id wins over a plain string. If neither is set, the title (and likewise the
        // message) is empty.
        val title = builder.titleResId
            ?.let { builder.context.getString(it) }
            ?: builder.title
            ?: ""
        val message = builder.messageResId
            ?.let { builder.context.getString(it) }
            ?: builder.message
            ?: ""
        val image = builder.image
        val iconResId = builder.iconResId

        // The branch order matters. With loading set, the result is WarningAlertView even if an
        // image or icon is also set. A set image beats iconResId, and the plain AlertView is used
        // only when there is neither.
        val alertView = when {
            builder.loading -> WarningAlertView(builder.context)
            image != null -> ImageAlertView(builder.context).apply {
                setImage(image)
                setColorResource(null)
            }

            iconResId == null -> AlertView(builder.context)
            else -> ImageAlertView(builder.context).apply {
                setImageResource(iconResId)
                setColorResource(null)
            }
        }

        alertView.setTitle(title)
        alertView.setMessage(message)

        val alert = ResultAlertDialog(builder.context, alertView, builder.destroySignal)
        // create() runs onCreate first, which installs defaults (cancel on outside touch and a
        // wrapped null dismiss listener). The calls after it overwrite those defaults with the
        // builder's settings.
        alert.create()
        alert.setCanceledOnTouchOutside(builder.cancelable)
        alert.setCancelable(builder.cancelable)
        alert.setOnDismissListener(AlertDialogDismissListener(builder))

        // The negative/positive pair is bound only when the list is null, and the cancel button is
        // created before the OK button.
        builder.buttons?.forEach { (buttonSpec, action) ->
            alert.bindButton(
                text = buttonSpec.resolveText(builder.context),
                style = buttonSpec.style,
                result = action,
                onClick = buttonSpec.onClick
            )
        } ?: run {
            builder.negativeButton?.let {
                alert.bindButton(
                    text = it.resolveText(builder.context),
                    style = it.style,
                    result = AlertDialog.AlertAction.NEGATIVE,
                    onClick = it.onClick
                )
            }
            builder.positiveButton?.let {
                alert.bindButton(
                    text = it.resolveText(builder.context),
                    style = it.style,
                    result = AlertDialog.AlertAction.POSITIVE,
                    onClick = it.onClick
                )
            }
        }
        return alert
    }
}
