/*
 * Returns the menu item's menuPromotions result; the card-creator chain runs it after
 * MainItemLambda.
 */
package app.deeplink

import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rider.menu.MenuComponent2

object MenuActionLambda : Function2<Sentinel, MenuComponent2, Any?> {
  override fun invoke(
    sentinel: Sentinel,
    menuActionableItem: MenuComponent2
  ): Any? {
    return menuActionableItem.menuPromotions()
  }
}
