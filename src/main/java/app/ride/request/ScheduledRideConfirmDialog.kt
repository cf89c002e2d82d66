/*
 * Bottom sheet that asks the rider to confirm a scheduled ride and reports the answer once through
 * resultSubject. The sheet slides up when shown and down on exit. The yes and no buttons each log
 * their analytics event, emit a Choice and then dismiss. Every dismiss completes the subject, so a
 * close without a button press gives an empty result.
 */
package app.ride.request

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

class ScheduledRideConfirmDialog(context: Context, eventSource: LifecycleEventSource) : BaseDialog(context, eventSource) {

    private val sheetView: View by dialogProperty(R.id.sheet)
    private val yesButton: View by dialogProperty(R.id.yes_button)
    private val noButton: View by dialogProperty(R.id.no_button)
    private val titleTextView: TextView by dialogProperty(R.id.title)
    val contentTextView: TextView by dialogProperty(R.id.content_text)
    /**
     * A MaybeSubject accepts only one terminal signal. After onSuccess, the onComplete in dismiss
     * is ignored, so subscribers see either one Choice or none.
     */
    val resultSubject = MaybeSubject.create<Choice>()

    override fun startEnterAnimation() {
        // The sheet starts one full height below its place, for example 600 px down, and slides to
        // 0 over 350 ms.
        sheetView.translationY = sheetView.height.toFloat()
        sheetView.animate().translationY(0f).setDuration(350).start()
    }

    override fun exitAnimation(): Completable = Completable.create { e: CompletableEmitter ->
        sheetView.animate().translationY(sheetView.height.toFloat()).setDuration(250).setCompletableListener(e)
    }

    override fun dismiss() {
        resultSubject.onComplete()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.scheduled_ride_confirm_alert_dialog)
        // The layout is set first so it exists before the base class's onCreate runs.
        super.onCreate(savedInstanceState)
        ListenerRegistry.notifyListeners(this)

        yesButton.clicks(AnalyticsEvent.SCHEDULED_RIDE_CONFIRM_ALERT_YES).subscribeBy(
            onNext = {
                resultSubject.onSuccess(Choice.POSITIVE)
                dismiss()
            }
        )

        noButton.clicks(AnalyticsEvent.SCHEDULED_RIDE_CONFIRM_ALERT_NO).subscribeBy(
            onNext = {
                resultSubject.onSuccess(Choice.NEGATIVE)
                dismiss()
            }
        )
    }

    enum class Choice {
        POSITIVE, NEGATIVE
    }
}
