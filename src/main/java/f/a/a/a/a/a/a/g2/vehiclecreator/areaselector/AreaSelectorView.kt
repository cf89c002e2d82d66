/*
 * Callbacks for the area selector: dismissal and a chosen area name; AreaSelectorPresenter
 * implements both.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.areaselector

interface AreaSelectorView {
    fun onDismiss()
    fun onAreaSelected(area: String)
}
