/*
 * Screen visibility levels, which moveScreenTo steps through one event at a time.
 */
package app.screen.transition

enum class Visibility {
    REMOVED, INVISIBLE, VISIBLE, RESUMED;
}
