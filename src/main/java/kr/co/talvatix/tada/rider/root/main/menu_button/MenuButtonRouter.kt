/*
 * Joins the menu button view, its interactor and its builder component into a view router, and
 * adds no routing of its own.
 */
package kr.co.talvatix.tada.rider.root.main.menu_button

import app.menu.button.MenuButtonBuilder
import app.menu.button.MenuButtonInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class MenuButtonRouter(
  view: MenuButtonView,
  interactor: MenuButtonInteractor,
  component: MenuButtonBuilder.Component,
) : VCNCViewRouter<MenuButtonView, MenuButtonInteractor, MenuButtonBuilder.Component>(view, interactor, component, false)
