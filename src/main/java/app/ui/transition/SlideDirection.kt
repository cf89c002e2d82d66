/*
 * Names the side a slide transition brings its entering view from.
 */
package app.ui.transition

enum class SlideDirection {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
