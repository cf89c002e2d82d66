/*
 * Runs the picker's exit animation as the body of an RxJava Completable, so that a subscriber
 * hears when the picker has faded and moved off. The view's children are reset and then animated
 * on every subscription.
 */
package app.ride.request.factory.schedule

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.util.addAnimatorCompletion
import app.util.dpToFloatPx
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerView

/**
 * Fades out the dim view and the content container and slides the content down,
 * completing the emitter when the animation ends.
 */
class ShowPickerAnimation(val pickerView: ScheduledRideTimePickerView) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val animSet = AnimatorSet()

        // The start values are set explicitly, so each run starts from the fully shown state
        // whatever an earlier run left behind.
        pickerView.dimView.alpha = 0.4f
        pickerView.contentContainer.translationY = 0f
        pickerView.contentContainer.alpha = 1f
        // All three animators last 250 ms and end together. The slide distance is 489 dp,
        // converted to pixels for the device's density.
        animSet.playTogether(
            ObjectAnimator
                .ofFloat(pickerView.dimView, View.ALPHA, 0f)
                .setDuration(250),
            ObjectAnimator
                .ofFloat(pickerView.contentContainer, View.ALPHA, 0f)
                .setDuration(250),
            ObjectAnimator
                .ofFloat(pickerView.contentContainer, View.TRANSLATION_Y, pickerView.context.dpToFloatPx(489f))
                .setDuration(250)
        )

        // Completion is attached before start(), so the end of the set reaches the emitter.
        animSet.addAnimatorCompletion(emitter)
        animSet.start()
    }
}
