package app.payment.creator

import app.di.session.AnalyticsEvent
import app.cardform.CardFormView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.loggedClicks
import app.util.observeOnMain
import app.util.untilDetachObservable
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView

class CreatorPresenterFactory(val view: PaymentMethodCreatorView) : Function0<CardFormView> {
    override fun invoke(): CardFormView {
        // Each subscription ends when the view detaches. Expiry toggles are observed on the main
        // thread because they change views.
        return CardFormView(view.context).also { form ->
            form.isExpiryInfoVisibleSubject.hide()
                    .observeOnMain()
                    .untilDetachObservable(view)
                    .subscribeBy(onNext = ExpiryVisibilityHandler(this))
            // Submit uses handler index 0 and scan clicks use 1.
            form.submitEvent
                    .untilDetachObservable(view)
                    .subscribeBy(onNext = FormEventHandler(0, this))
            form.cameraRecognitionButton
                    .loggedClicks(AnalyticsEvent.PAYMENT_METHOD_CREATOR_CARD_SCAN)
                    .untilDetachObservable(view)
                    .subscribeBy(onNext = FormEventHandler(1, this))
            view.registerFields(form.fields, null)
        }
    }
}
