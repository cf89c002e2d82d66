/*
 * Opens the global-card registration request page as a web browser child of the creator router,
 * titled from a string resource and sliding in from the bottom.
 */
package app.payment.creator

import app.alert.AlertDialogBuilder
import app.screen.transition.anim.BottomSlideTransitions
import app.webbrowser.di.WebBrowserBuilder.InitParams as WebBrowserParams
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorRouter

class GlobalCardRouteAction(
    private val owner: PaymentMethodCreatorInteractor,
    private val form: AlertDialogBuilder
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if the interactor's router is not a
        // PaymentMethodCreatorRouter.
        val router = owner.router as PaymentMethodCreatorRouter
        val title = form.context.getString(R.string.payment_method_creator_global_card_browser_title)
        val request = owner.urls.supportUrl("/globalCardRegistration/request")
        // Opens the web browser only once
        if (!router.webBrowserChild.isAttached()) {
            // The attached child is stored back on the router, so the isAttached check blocks a
            // second browser on repeated taps.
            router.webBrowserChild = router.attachChild(
                router.webBrowserBuilder.build(WebBrowserParams(request, title, false)),
                router.viewGroupHolder,
                BottomSlideTransitions()
            )
        }
    }
}
