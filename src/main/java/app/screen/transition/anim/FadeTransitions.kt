/*
 * Pairs a fade-in and fade-out sharing one duration, each built once so every getter returns the
 * same instance.
 */
package app.screen.transition.anim

class FadeTransitions(durationMillis: Long) : TransitionPair {
    private val enterTransition: ScreenTransition = FadeInTransition(durationMillis)
    private val exitTransition: ScreenTransition = FadeOutTransition(durationMillis)

    override fun getEnterTransition() = enterTransition
    override fun getExitTransition() = exitTransition
}
