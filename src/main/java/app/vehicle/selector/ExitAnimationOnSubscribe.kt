/*
 * Plays the selector's exit as a Completable source. On each subscription, a 200 ms animation set
 * fades the dim layer out while sliding the bottom container down by its own height. The emitter
 * is tied to the animation through addAnimatorCompletion.
 */
package app.vehicle.selector

import app.util.addAnimatorCompletion
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.ui.transition.TransitionInterpolators
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * 탈것 선택 화면의 배경을 사라지게 하고 하단 영역을 화면 아래 방향으로 내리는 애니메이션을 재생하는 클래스.
 */
class ExitAnimationOnSubscribe(private val selectorView: VehicleSelectorView)
    : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val anim = AnimatorSet()
        anim.duration = 200
        anim.play(ObjectAnimator.ofFloat(VehicleSelectorView.dimViewOf(selectorView), View.ALPHA, 1f, 0f))
        // The height is read at subscribe time, so a 300 px container moves from 0 to 300. An
        // unmeasured view has height 0 and stays put.
        anim.play(ObjectAnimator.ofFloat(VehicleSelectorView.bottomContainerOf(selectorView),
                View.TRANSLATION_Y, 0f, VehicleSelectorView.bottomContainerOf(selectorView).height.toFloat()).apply {
            interpolator = TransitionInterpolators.EASE_IN_OUT
        })
        anim.addAnimatorCompletion(emitter)
        anim.start()
    }
}
