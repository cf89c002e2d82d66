package app.cab.confirm.di

import android.animation.ValueAnimator
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

/** Applies each animated height (px) to the ride type list. */
class RideTypeHeightAnimationListener(private val view: ConfirmView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val container = view.rideTypeItemsContainerOf
        container.layoutParams = container.layoutParams.apply { height = animation.animatedValue as Int }
    }
}
