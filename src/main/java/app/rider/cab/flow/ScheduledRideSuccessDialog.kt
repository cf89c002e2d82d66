/*
 * Bottom sheet shown after a scheduled ride succeeds, with a single confirm button. It slides up
 * when shown and down on exit. Confirm logs its analytics event, emits Result.POSITIVE and
 * dismisses. Any dismiss completes resultSubject, so closing the sheet another way gives an empty
 * result.
 */
package app.rider.cab.flow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleEventSource
import app.di.session.AnalyticsEvent
import app.ui.dialog.BaseDialog
import app.util.clicks
import app.util.dialogProperty
import app.util.setCompletableListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.MaybeSubject
import kr.co.talvatix.tada.R
import org.threeten.bp.format.DateTimeFormatter

class ScheduledRideSuccessDialog(context: Context, eventSource: LifecycleEventSource) : BaseDialog(context, eventSource) {

    private val sheetView: View by dialogProperty(R.id.sheet)
    private val confirmButton: View by dialogProperty(R.id.btn_confirm)
    private val titleTextView: TextView by dialogProperty(R.id.title)
    val descriptionTextView: TextView by dialogProperty(R.id.description)
    /**
     * Only the first terminal signal counts, so the onComplete in dismiss after a confirm changes
     * nothing.
     */
    val resultSubject = MaybeSubject.create<Result>()
    /**
     * The pattern comes from a string resource and is parsed once, when the dialog is constructed.
     */
    val timeFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.scheduled_ride_success_alert_time_format))

    override fun startEnterAnimation() {
        sheetView.translationY = sheetView.height.toFloat()
        sheetView.animate().translationY(0f).setDuration(350).start()
    }

    override fun exitAnimation(): Completable = Completable.create { e: CompletableEmitter ->
        sheetView.animate().translationY(sheetView.height.toFloat()).setDuration(250)
            .setCompletableListener(e)
    }

    override fun dismiss() {
        resultSubject.onComplete()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.scheduled_ride_success_alert_dialog)
        super.onCreate(savedInstanceState)
        ListenerRegistry.notifyListeners(this)

        confirmButton.clicks(AnalyticsEvent.SCHEDULED_RIDE_SUCCESS_ALERT_CONFIRM).subscribeBy(
            onNext = {
                resultSubject.onSuccess(Result.POSITIVE)
                dismiss()
            }
        )
    }

    enum class Result {
        POSITIVE
    }
}
