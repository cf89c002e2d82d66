/*
 * Wraps the area list that the factory gives the view as its presenter.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.areaselector

class AreaSelectorState(val presenting: AreaSelectorPresenter.AreaList)
