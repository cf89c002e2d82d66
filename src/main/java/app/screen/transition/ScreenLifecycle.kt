/*
 * Lifecycle events a screen receives. toVisibility gives the visibility each event leaves the
 * screen in, which moveScreenTo reads back after each emission.
 */
package app.screen.transition

enum class ScreenLifecycle {
    BUILD, SHOW, RESUME, PAUSE, HIDE, REMOVE;

    fun toVisibility(): Visibility = when (this) {
        BUILD -> Visibility.INVISIBLE
        SHOW -> Visibility.VISIBLE
        RESUME -> Visibility.RESUMED
        PAUSE -> Visibility.VISIBLE
        HIDE -> Visibility.INVISIBLE
        REMOVE -> Visibility.REMOVED
    }
}
