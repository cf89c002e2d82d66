/*
 * Hosts a screen stack whose children are web browser screens. attachScreen builds each child from
 * WebBrowserBuilder.InitParams through a builder created with this router's component. It attaches
 * the child into viewGroupHolder with a bottom-slide transition. The router also exposes a
 * RootBuilder and a RootRouter holder that starts out empty.
 */
package kr.co.talvatix.tada.rider.screen_stack

import lib.ribs.router.holder.RouterHolder as ValueHolder
import app.rider.root.RootBuilder
import app.rider.screenstack.v2.ScreenStackBuilder
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.anim.BottomSlideTransitions
import app.webbrowser.di.WebBrowserBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.RootRouter

class ScreenStackRouter(
    view: ScreenStackView,
    interactor: ScreenStackInteractor,
    component: ScreenStackBuilder.Component
) : VCNCViewRouter<ScreenStackView, ScreenStackInteractor, ScreenStackBuilder.Component>(
    view,
    interactor,
    component,
    false
) {

    val stackBuilder: RootBuilder = RootBuilder(component)
    private val routeFactory: WebBrowserBuilder = WebBrowserBuilder(component)
    /**
     * Starts as a holder wrapping null, so readers must allow for no RootRouter until something
     * stores one.
     */
    var rootRouterHolder: ValueHolder<RootRouter> = ValueHolder(null)

    /**
     * Attach a router to the screen_stack
     */
    fun attachScreen(initParams: WebBrowserBuilder.InitParams) {
        // Each call builds a new router, so calling this twice stacks two separate screens.
        val router = routeFactory.build(initParams)
        attachChild(
            router,
            viewGroupHolder,
            BottomSlideTransitions()
        )
    }

}
