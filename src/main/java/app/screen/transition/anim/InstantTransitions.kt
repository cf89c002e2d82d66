/*
 * Pairs two zero-delay DelayTransition instances, so entering and exiting screens run no view
 * animation.
 */
package app.screen.transition.anim

class InstantTransitions : TransitionPair {
    private val enterTransition: ScreenTransition = DelayTransition()
    private val exitTransition: ScreenTransition = DelayTransition()

    override fun getEnterTransition() = enterTransition
    override fun getExitTransition() = exitTransition
}
