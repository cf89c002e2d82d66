/*
 * Pairs a 300 ms slide-in from the bottom edge with a 300 ms slide-out toward it, each built once
 * and reused.
 */
package app.screen.transition.anim

class BottomSlideTransitions : TransitionPair {
    private val enterTransition: ScreenTransition = SlideInTransition(SlideInTransition.SlideInEdge.BOTTOM, 300L)
    private val exitTransition: ScreenTransition = SlideOutTransition(SlideOutTransition.SlideOutEdge.BOTTOM, 300L)

    override fun getEnterTransition() = enterTransition
    override fun getExitTransition() = exitTransition
}
