package kr.co.talvatix.tada.rider.root.main.menu_button

import app.menu.button.MenuButtonComponent
import app.menu.button.MenuButtonInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

/**
 * Attaches no children of its own; it only binds the menu button view, interactor and component.
 */
class MenuButtonRouter(
  view: MenuButtonView,
  interactor: MenuButtonInteractor,
  component: MenuButtonComponent,
) : VCNCViewRouter<MenuButtonView, MenuButtonInteractor, MenuButtonComponent>(view, interactor, component, false)
