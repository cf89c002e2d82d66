/*
 * Actions the intro view can request: reporting a region and opening the region picker.
 */
package app.intro

interface IntroPresenter {
    fun presentRegion(regionCode: String?)
    fun showRegionPicker()
}
