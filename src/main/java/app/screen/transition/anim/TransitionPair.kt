/*
 * Supplies the matching enter and exit transition for a screen change.
 */
package app.screen.transition.anim

interface TransitionPair {
    fun getEnterTransition(): ScreenTransition
    fun getExitTransition(): ScreenTransition
}
