/*
 * Routes the payment-method creator screen and keeps at most one web-browser child open over it.
 * attachWebBrowser builds the browser from a WebBrowserBuilder made from this screen's component
 * and stores the attached router in webBrowserAttachInfo. detachWebBrowser removes that router and
 * empties the holder, so the next attach can open the page again. webBrowserBuilder and
 * webBrowserChild are other names for the same builder and holder.
 */
package kr.co.talvatix.tada.rider.root.main.payment.method.creator

import app.payment.creator.PaymentMethodCreatorBuilder
import app.payment.creator.PaymentMethodCreatorInteractor
import app.screen.transition.anim.BottomSlideTransitions
import app.webbrowser.di.WebBrowserBuilder
import app.webbrowser.di.WebBrowserPresenter
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.web.WebBrowserRouter
import lib.ribs.router.holder.RouterHolder

class PaymentMethodCreatorRouter(
    view: PaymentMethodCreatorView,
    interactor: PaymentMethodCreatorInteractor,
    component: PaymentMethodCreatorBuilder.Component
) : VCNCScreenRouter<
        PaymentMethodCreatorView,
        PaymentMethodCreatorInteractor,
        PaymentMethodCreatorBuilder.Component>(
    view,
    interactor,
    component,
    true,
) {

    /**
     * The browser's dependencies come from this screen's component, so the browser shares its
     * graph.
     */
    val builder = WebBrowserBuilder(component)

    /**
     * An empty holder means no browser is attached, which is what the guard in attachWebBrowser
     * checks.
     */
    var webBrowserAttachInfo: RouterHolder<WebBrowserRouter> = RouterHolder(null)

    /** The builder and attached browser, by the names the global card action uses. */
    val webBrowserBuilder: WebBrowserBuilder get() = builder

    /**
     * Delegating to the property means reads and writes here go to the same holder as
     * webBrowserAttachInfo.
     */
    var webBrowserChild: RouterHolder<WebBrowserRouter> by this::webBrowserAttachInfo

    /**
     * Opens the global-card registration page once; the page's result reaches [listener] through
     * this screen's component (its eximbayListener).
     */
    fun attachWebBrowser(listener: WebBrowserPresenter.EximbayListener) {
        // A second call while the page is open does nothing, so it never stacks two browsers.
        if (webBrowserAttachInfo.isAttached()) return
        val request = RiderApplication.appComponent().webLinkFactory().supportUrl("/globalCardRegistration/request")
        val title = view.context.getString(R.string.payment_method_creator_global_card_browser_title)
        // The browser slides up from the bottom into viewGroupHolder, and the returned holder
        // replaces the empty one.
        webBrowserAttachInfo = attachChild(
            builder.build(WebBrowserBuilder.InitParams(request, title, false)),
            viewGroupHolder,
            BottomSlideTransitions()
        )
    }

    fun detachWebBrowser(webBrowserRouter: WebBrowserRouter) {
        detachChild(webBrowserRouter)
        // Resetting the holder makes isAttached false again, so a later attachWebBrowser call is
        // not skipped.
        webBrowserAttachInfo = RouterHolder(null)
    }
}
