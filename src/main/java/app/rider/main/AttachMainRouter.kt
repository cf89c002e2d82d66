/*
 * Used as an Rx on-subscribe callback. When a subscription starts, it makes sure the main router
 * holds an attached payment-method creator child router, and builds and assigns a new one only
 * when the current one is not attached.
 */
package app.rider.main

import app.payment.creator.PaymentMethodCreatorBuilder
import app.screen.transition.anim.BottomSlideTransitions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.tada.rider.root.main.MainRouter

class AttachMainRouter(val presenter: MainInteractor) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        var router = presenter.router as MainRouter
        // A creator router that is already attached is left in place, so repeated subscriptions do
        // not replace it.
        if (!router.paymentMethodCreatorRouter.isAttached()) {
            router.paymentMethodCreatorRouter = VCNCRouter.s(
                router,
                router.menuBuilder.build(router.parentComponent.childRouter, PaymentMethodCreatorBuilder.InitParams(true)),
                router.parentComponent,
                BottomSlideTransitions(),
                false
            )
        }
    }
}
