/*
 * Drives the deleter screen. On activation it requests the payment method list and attaches a
 * delete-mode list child into the view's container, with the add-method entry hidden. It closes
 * the router once the stored payment methods become empty or a delete is confirmed. Both
 * subscriptions end when the interactor goes inactive. The lateinit injected fields must be set
 * before didBecomeActive runs.
 */
package app.payment.method.deleter.di

import app.payment.method.list.presenter.PaymentMethodListBuilder
import app.payment.method.list.presenter.PaymentMethodListPresenter
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.PreferencesStore
import app.rider.api.RiderRepository
import app.rx.actions.subscribe2
import app.rx.actions.subscribe2WithError
import app.util.observeOnMain
import app.util.untilInactiveObservable
import app.util.untilInactiveSingle
import com.uber.rib.core.Bundle
import javax.inject.Inject
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterRouter

class PaymentMethodDeleterInteractor :
    RibInteractor<PaymentMethodDeleterPresentation, PaymentMethodDeleterRouter>(), DeleteListener {
    @Inject
    lateinit var apiController: RiderRepository
    @Inject
    lateinit var apiOnError: ApiErrorHandler
    @Inject
    lateinit var prefs: PreferencesStore
    /**
     * Built on first access only, and then the same instance is returned each time.
     */
    val stateLazy: Lazy<State> = lazy { State() }

    /** The state the deleter's presentation is made from (stateLazy). */
    val presenting: Lazy<State> get() = stateLazy

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // Failures go to apiOnError; the success value is not read in this method.
        apiController
            .listPaymentMethods()
            .observeOnMain()
            .untilInactiveSingle(this)
            .subscribe2WithError(apiOnError)

        // The same container is passed both to build the child's view and to attach it, so the
        // list appears inside the deleter's view.
        router.attachChild(
            router.paymentMethodListBuilder.build(
                router.view.methodListContainer,
                PaymentMethodListBuilder.InitParams(
                    style = PaymentMethodListPresenter.SelectionMode.DELETE,
                    showNewPaymentMethod = false,
                ),
            ),
            router.view.methodListContainer,
        )

        // Close once no payment method is left.
        prefs
            .paymentMethods
            .observe()
            .filter { it.isEmpty() }
            .observeOnMain()
            .untilInactiveObservable(this)
            .subscribe2 { router.close() }
    }

    /**
     * Confirmation only closes the router; the list itself is left unchanged here.
     */
    override fun onDeleteConfirmed() {
        router.close()
    }

    class State

    inner class MethodListener : PaymentMethodListPresenter.PaymentMethodListListener {
        override fun onPaymentMethodSelected(paymentMethod: PaymentMethodDTO?) {}
    }
}
