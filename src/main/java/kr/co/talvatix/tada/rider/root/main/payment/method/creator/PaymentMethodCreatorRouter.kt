package kr.co.talvatix.tada.rider.root.main.payment.method.creator

import app.payment.creator.PaymentMethodCreatorBuilder
import app.payment.creator.PaymentMethodCreatorInteractor
import app.webbrowser.di.WebBrowserBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.web.WebBrowserRouter
import lib.ribs.router.holder.RouterHolder

/**
 * Passes true as the fourth constructor argument, as the deleter router does.
 */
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
     * Built from this screen's own component, so the web browser child draws on the same
     * dependencies.
     */
    val builder = WebBrowserBuilder(component)

    var webBrowserRouter: RouterHolder<WebBrowserRouter> = RouterHolder(null)
}
