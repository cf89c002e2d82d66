/*
 * Map picker actions, implemented by BraneRoInteractor through its listener and map.
 */
package app.branero.di

interface MapPickerContract {
    fun onDismiss()
    fun onMapPaddingChanged(top: Int, bottom: Int)
    fun onConfirm()
}
