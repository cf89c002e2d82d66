/*
 * Sets the status bar style from a flag through the main router's status bar manager: opened uses
 * the opaque colour and its light-mode setting, and closed uses the map colour and setting.
 */
package app.rider.main

import app.core.StatusBarColor
import app.rib.actionable.ActionableItem
import app.rider.util.create
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.MainRouter

class StatusBarStyler(
    private val presenter: MainInteractor.Lifecycle
) : (Boolean) -> Unit {
    /**
     * Both branches cast the interactor's router to MainRouter, and that cast throws
     * ClassCastException if it is any other router.
     */
    override fun invoke(opened: Boolean) {
        if (opened) {
            (presenter.interactor.router as MainRouter)
                .statusBarManager
                .update(ActionableItem.create(), StatusBarColor(R.color.statusBarColorOpaque, R.bool.statusBarOpaqueLightMode))
        } else {
            (presenter.interactor.router as MainRouter)
                .statusBarManager
                .update(ActionableItem.create(), StatusBarColor(R.color.statusBarColorMap, R.bool.statusBarMapLightMode))
        }
    }
}
