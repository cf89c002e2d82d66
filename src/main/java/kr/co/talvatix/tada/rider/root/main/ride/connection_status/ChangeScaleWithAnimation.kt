package kr.co.talvatix.tada.rider.root.main.ride.connection_status

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/** A spring on [view]'s horizontal scale, damping ratio 0.75; each call builds a new one. */
fun changeScaleXWithAnimation(view: View): SpringAnimation =
    SpringAnimation(view, DynamicAnimation.SCALE_X).setSpring(SpringForce().setDampingRatio(0.75f))

/** A spring on [view]'s vertical scale, damping ratio 0.75; each call builds a new one. */
fun changeScaleYWithAnimation(view: View): SpringAnimation =
    SpringAnimation(view, DynamicAnimation.SCALE_Y).setSpring(SpringForce().setDampingRatio(0.75f))
