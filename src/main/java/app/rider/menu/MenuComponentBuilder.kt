package app.rider.menu

import app.rider.api.AppComponent
import kr.co.talvatix.tada.rider.root.main.menu.MenuView

/** Makes the menu's component from its parts (see MenuComponent.Builder). */
interface MenuComponentBuilder {
    fun build(
        appComponent: AppComponent,
        dependencies: MenuBuilder.ParentComponent,
        interactor: MenuInteractor,
        parentComponent: PresentingState,
        view: MenuView
    ): MenuComponent
}
