/*
 * Pairs a 200 ms slide-in from the right edge with a 200 ms slide-out toward it, each built once
 * and reused.
 */
package app.screen.transition.anim

class RightSlideTransitions : TransitionPair {
    private val enterTransition: ScreenTransition = SlideInTransition(SlideInTransition.SlideInEdge.RIGHT, 200L)
    private val exitTransition: ScreenTransition = SlideOutTransition(SlideOutTransition.SlideOutEdge.RIGHT, 200L)

    override fun getEnterTransition() = enterTransition
    override fun getExitTransition() = exitTransition
}
