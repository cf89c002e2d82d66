/*
 * Picks a button's text color and font; only CANCEL gets the regular font.
 */
package app.alert

enum class ButtonStyle {
    OK,
    CANCEL,
    DESTRUCTIVE
}
