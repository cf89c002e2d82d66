/*
 * Shows a bottom panel for choosing a scheduled ride time, with a dimmed backdrop, a time picker,
 * a fare estimate and confirm and close buttons. All of its setup runs in detach(): it animates
 * the panel in, copies the allowed range from the presenter's initial parameters into the picker,
 * then subscribes to the presenter's streams for the estimate and for whether the chosen time is
 * in range. User actions flow back through interactable, where picked times, confirm taps and
 * close taps become calls on the TimePickerPresenter. Both presenter and interactableDelegate must
 * be assigned before detach() runs.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.di.session.AnalyticsEvent
import app.ride.request.factory.schedule.PickerPresenterHolder
import app.ride.request.factory.schedule.TimePickerPresenter
import app.util.clicks
import app.util.dpToFloatPx
import app.util.observeOnMain
import app.util.setGone
import app.util.setVisible
import app.util.toMoneyFormat
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.Timestamp
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.time_picker.TimePickerView
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class ScheduledRideTimePickerView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {

    private val timePicker: TimePickerView by viewPropertyFromFactory(R.id.time_picker)
    val contentContainer: View by viewPropertyFromFactory(R.id.content_container)
    private val description: TextView by viewPropertyFromFactory(R.id.description)
    private val estimationPrice: TextView by viewPropertyFromFactory(R.id.estimation_price)
    private val originalPrice: TextView by viewPropertyFromFactory(R.id.estimation_original_price)
    private val confirmButton: Button by viewPropertyFromFactory(R.id.confirm_time)
    val dimView: View by viewPropertyFromFactory(R.id.dim_view)
    private val closeButton: Button by viewPropertyFromFactory(R.id.close)

    lateinit var presenter: PickerPresenterHolder

    /**
     * interactable calls this function on every read, so it may return a different presenter or
     * null each time. All callers use ?. and simply do nothing when it is null.
     */
    lateinit var interactableDelegate: () -> TimePickerPresenter?
    val interactable: TimePickerPresenter?
        get() = interactableDelegate.invoke()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview the method stops here, skipping both the registry call and
        // the strike-through.
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)

        // OR-ing in the flag keeps any existing paint flags and adds a line through the
        // pre-discount price.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun detach() {
        if (isInEditMode) return

        val animSet = AnimatorSet()

        // Starting state for the entrance: the backdrop is fully transparent, and the panel is
        // invisible and pushed 489 dp down.
        dimView.alpha = 0f
        contentContainer.translationY = context.dpToFloatPx(489f)
        contentContainer.alpha = 0f

        // 불투명한 창이 뜨는 time sequence
        animSet.playTogether(
            // 어두운 레이어가 서서히 뜨면서 0.0 alpha -> 투명 기준
            ObjectAnimator.ofFloat(dimView, View.ALPHA, 0.4f)
                .setDuration(250),

            // 컨텐츠도 서서히 뜨면서
            ObjectAnimator.ofFloat(contentContainer, View.ALPHA, 1f)
                .setDuration(250),

            // 펑하고 나타나지 않고 위로 살짝 올라오면서 나타납니다
            ObjectAnimator.ofFloat(contentContainer, TRANSLATION_Y, 0f)
                .setDuration(250),
        )
        // All three animators run together for 250 ms, ending with a 0.4-alpha backdrop and the
        // panel fully opaque at its layout position.
        animSet.start()

        val range = presenter.initParams.availableRange
        description.text = range.description
        // Each bound is set only when the range has one, so a null endAt leaves the picker's
        // current end unchanged. stepMinute is always copied.
        range.startAt?.let { timePicker.startAt = it.value }
        range.endAt?.let { timePicker.endAt = it.value }
        timePicker.stepMinute = range.stepMinute

        val estimationResult = presenter.presenting.estimationResult
            .observeOnMain()
        estimationResult.untilDetachObservable(this).subscribeBy(onNext = { optEstimation ->
            if (optEstimation.isPresent) {
                // A missing cost fills common_won with a dash, so if only maxCost is missing, the
                // text reads as the formatted minimum, then " ~ ", then the dashed amount.
                val maxPrice = context.getString(R.string.common_won, optEstimation.value?.estimation?.maxCost?.toMoneyFormat() ?: "- ")
                val minPrice = context.getString(R.string.common_won, optEstimation.value?.estimation?.minCost?.toMoneyFormat() ?: "- ")
                estimationPrice.text = String.format("%s ~ %s", minPrice, maxPrice)
                // The struck-through original range appears only when both original costs have
                // values; otherwise it is hidden.
                if (optEstimation.value?.estimation?.originalMaxCost?.value != null && optEstimation.value?.estimation?.originalMinCost?.value != null) {
                    val originalMaxPrice = context.getString(R.string.common_won, optEstimation.value?.estimation?.originalMaxCost?.value?.toMoneyFormat() ?: "- ")
                    val originalMinPrice = context.getString(R.string.common_won, optEstimation.value?.estimation?.originalMinCost?.value?.toMoneyFormat() ?: "- ")
                    originalPrice.text = String.format("%s ~ %s", originalMinPrice, originalMaxPrice)
                    originalPrice.setVisible()
                } else {
                    originalPrice.setGone()
                }
            } else {
                // An empty estimate shows a single dashed amount and hides the original price.
                estimationPrice.text = context.getString(R.string.common_won, "- ")
                originalPrice.setGone()
            }
        })

        // An out-of-range time disables confirm and fades it to 0.4 alpha, and an in-range time
        // restores full opacity.
        presenter.presenting.timeInRange
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeBy(onNext = {
                confirmButton.isEnabled = it
                confirmButton.alpha = if (it) 1f else 0.4f
            })

        // Confirm does not submit the time itself; it asks the presenter to checkAvailability.
        confirmButton.clicks(AnalyticsEvent.SCHEDULED_RIDE_TIME_PICKER_CONFIRM).untilDetachObservable(this).subscribeBy(onNext = {
            interactable?.checkAvailability()
        })

        timePicker.getOnTimeSelected().untilDetachObservable(this).subscribeBy(onNext = {
            interactable?.run {
                val timestamp = Timestamp(it)
                // The picker's value is wrapped in a Timestamp and passed through this arithmetic
                // before it reaches onTimeSelected. Nothing is sent when interactable is null.
                onTimeSelected(Timestamp((timestamp.value * 600 + 1) / 600))
            }
        })

        // Taps on the close button and on the backdrop are each logged with their own analytics
        // event, then share one path to close().
        Observable.merge(closeButton.clicks(AnalyticsEvent.SCHEDULED_RIDE_TIME_PICKER_CLOSE), dimView.clicks(AnalyticsEvent.SCHEDULED_RIDE_TIME_PICKER_CLICK_DIM_VIEW))
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeBy(onNext = {
                interactable?.close()
            })
    }
}
