/*
 * A full-screen dialog around an AlertView that reports the tapped button through a single-result
 * Maybe. Subscribing to observeResult shows the dialog. A button click emits its action and then
 * dismisses. Any other dismissal completes the Maybe empty. When the subscriber finishes or
 * disposes, the dialog is dismissed on the main thread. While started, the dialog also closes
 * itself when the destroy signal completes.
 */
package app.alert

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ads.MainThread
import app.di.FullScreenDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.MaybeSubject
import kr.co.talvatix.tada.R

open class ResultAlertDialog(
    context: Context,
    private val content: AlertView,
    private val destroySignal: Completable
) : FullScreenDialog(context), AlertDialog {

    /**
     * Holds at most one outcome. After a button's onSuccess, the later onComplete from the dismiss
     * listener has no effect.
     */
    private val resultSubject = MaybeSubject.create<AlertDialog.AlertAction>()

    private var destroySubscription: Disposable? = null

    override fun observeResult(): Maybe<AlertDialog.AlertAction> {
        return resultSubject.hide()
            .doOnSubscribe { show() }
            .doFinally {
                MainThread.runOnMainThread {
                    dismiss()
                }
            }
    }

    fun bindButton(
        text: String,
        style: AlertDialog.Style,
        result: AlertDialog.AlertAction,
        onClick: (() -> Unit)?
    ) {
        content.createButton().apply {
            this.text = text
            setTextColor(
                ContextCompat.getColor(
                    context,
                    when (style) {
                        AlertDialog.Style.OK -> R.color.tada_alert_ok_button_text_color
                        AlertDialog.Style.CANCEL -> R.color.tada_alert_cancel_button_text_color
                        AlertDialog.Style.DESTRUCTIVE -> R.color.tada_alert_destructive_button_text_color
                    }
                )
            )
            typeface = ResourcesCompat.getFont(
                context,
                if (style == AlertDialog.Style.CANCEL) {
                    R.font.spoqa_han_sans_regular
                } else {
                    R.font.spoqa_han_sans_bold
                }
            )
            // onClick runs before the result is emitted, and dismiss follows, so the emitted
            // action is already final.
            setOnClickListener {
                onClick?.invoke()
                resultSubject.onSuccess(result)
                dismiss()
            }
        }
    }

    /**
     * Dismiss can be reached from a click, the destroy signal and the result's doFinally. Any
     * throwable from the platform dismiss is recorded to Crashlytics instead of propagating.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (dismissError: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(dismissError)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(content)
        setCanceledOnTouchOutside(true)
        setOnDismissListener(null)
    }

    override fun onStart() {
        super.onStart()
        destroySignal.subscribe { dismiss() }
            .also { destroySubscription = it }
    }

    /**
     * The destroy signal is observed only between onStart and onStop, so a stopped dialog holds no
     * subscription.
     */
    override fun onStop() {
        destroySubscription?.dispose()
        destroySubscription = null
        super.onStop()
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        if (cancel) {
            content.setOnClickListener { dismiss() }
        } else {
            content.setOnClickListener(null)
        }
    }

    /**
     * Every listener, null included, is wrapped so that dismissal completes the result subject.
     * This is how closing without a button ends the Maybe empty.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener { dialog ->
            listener?.onDismiss(dialog)
            resultSubject.onComplete()
        }
    }
}
