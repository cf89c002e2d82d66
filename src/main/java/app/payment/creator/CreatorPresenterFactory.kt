/*
 * Builds a CardFormView for the payment method creator screen and wires its events back to that
 * screen. Every subscription ends when the view detaches.
 */
package app.payment.creator

import app.di.session.AnalyticsEvent
import app.cardform.CardFormView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.loggedClicks
import app.util.observeOnMain
import app.util.untilDetachObservable
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView
import unnamed.PaymentMethodCreatorCloseLambda

class CreatorPresenterFactory(@JvmField val view: PaymentMethodCreatorView) : Function0<CardFormView> {
    override fun invoke(): CardFormView {
        // The expiry stream is hidden and then observed on the main thread because its handler
        // changes view visibility and focus.
        return CardFormView(view.context).also { form ->
            form.expiryInfoSubject.hide()
                    .observeOnMain()
                    .untilDetachObservable(view)
                    .subscribeBy(onNext = ExpiryVisibilityHandler(this))
            // Submit events go to the shared close lambda with selector 0, and camera-scan clicks
            // go to it with selector 1 after being logged as a card-scan analytics event.
            form.getSubmitEvent()
                    .untilDetachObservable(view)
                    .subscribeBy(onNext = { PaymentMethodCreatorCloseLambda(0, this).invoke(it) })
            form.cameraRecognitionButton
                    .loggedClicks(AnalyticsEvent.PAYMENT_METHOD_CREATOR_CARD_SCAN)
                    .untilDetachObservable(view)
                    .subscribeBy(onNext = { PaymentMethodCreatorCloseLambda(1, this).invoke(it) })
            view.setEditTexts(form.fields, null)
        }
    }
}
