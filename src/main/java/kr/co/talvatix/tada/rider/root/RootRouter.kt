/*
 * Routes the rider root screen by holding a builder for each child flow: main, logged-out and the
 * welcome page. Each child also has a RouterHolder that starts out empty. A BehaviorSubject
 * carries an optional ActivityStateSource, and observers read it through a read-only view.
 */
package kr.co.talvatix.tada.rider.root

import app.rib.actionable.ActivityStateSource
import app.rider.root.RootBuilder
import app.rider.root.RootInteractor
import app.rider.loggedout.LoggedOutBuilder
import app.rider.main.MainViewBuilder
import app.welcome.page.WelcomeViewFactory
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutRouter
import kr.co.talvatix.tada.rider.root.main.MainRouter
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3Router
import lib.ribs.router.holder.RouterHolder

import io.reactivex.rxjava3.subjects.BehaviorSubject

class RootRouter(view: RootView,
                 interactor: RootInteractor,
                 component: RootBuilder.Component) :
        VCNCScreenRouter<RootView, RootInteractor, RootBuilder.Component>(view, interactor, component, false) {

    val mainBuilder = MainViewBuilder(component)
    val loggedOutBuilder = LoggedOutBuilder(component)
    val welcomePageV3Builder = WelcomeViewFactory(component)
    /**
     * These holders begin with null, so no child router is attached when the router is created.
     */
    var mainAttachInfo: RouterHolder<MainRouter?> = RouterHolder(null)
    var loggedOutAttachInfo: RouterHolder<LoggedOutRouter?> = RouterHolder(null)
    var welcomePageV3AttachInfo: RouterHolder<WelcomePageV3Router?> = RouterHolder(null)

    /**
     * As a BehaviorSubject, it replays the latest value to each new subscriber, and it emits
     * nothing until the first value is pushed.
     */
    val attachedActionableItemSubject: BehaviorSubject<Optional<ActivityStateSource>> = BehaviorSubject.create()
    /**
     * hide() exposes only the Observable side, so subscribers cannot push values into the subject.
     */
    fun attachedActionableItems(): Observable<Optional<ActivityStateSource>> = attachedActionableItemSubject.hide()

}
