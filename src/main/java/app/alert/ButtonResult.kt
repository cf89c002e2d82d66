/*
 * Which button closed a BottomSheetDialog, as set by AlertBuilder.
 */
package app.alert

enum class ButtonResult {
    POSITIVE,
    NEGATIVE
}
