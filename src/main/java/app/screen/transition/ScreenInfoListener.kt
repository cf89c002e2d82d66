/*
 * Receives the info reported by whichever screen is currently resumed.
 */
package app.screen.transition

interface ScreenInfoListener {
    fun accept(info: ScreenInfo)
}
