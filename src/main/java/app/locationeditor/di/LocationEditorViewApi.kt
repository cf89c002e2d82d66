package app.locationeditor.di

/**
 * Operations the editor logic drives on its view, covering waypoint limits, indices, keyboard and
 * errors.
 */
interface LocationEditorViewApi {
    fun setMaxWaypoints(maxWaypoints: Int)
    fun setLocationIndex(locationIndex: Int)
    fun showKeyboard()
    fun showLocation(placeListItem: PlaceListItem)
    fun dismiss()
    fun showError(errorMessage: String)
    fun setSelectedIndex(selectedIndex: Int)
    fun setEditTextValue(value: String)

    /** True when back was taken by a part below the editor; nothing below it takes it by default. */
    fun onBackPressed(): Boolean = false
}
