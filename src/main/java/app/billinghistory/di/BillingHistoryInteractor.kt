/*
 * Fetches the rider's subscription billings each time the interactor becomes active. It publishes
 * the first successful result through a lazily created BillingHistoryStream. Request errors go to
 * the injected apiOnError callback and never reach the stream. navigateBack closes the router.
 */
package app.billinghistory.di

import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.rx.actions.subscribe
import app.util.subscribeOnIo
import app.util.untilInactiveSingle
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.subjects.SingleSubject
import javax.inject.Inject
import kr.co.talvatix.tada.model.server.UserListUserSubscriptionBillingsParams
import kr.co.talvatix.tada.model.server.UserListUserSubscriptionBillingsResult
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryRouter

class BillingHistoryInteractor : RibInteractor<BillingHistoryPresenting, BillingHistoryRouter>(), BillingHistoryListener {
    @Inject
    lateinit var apiController: RiderRepository

    @Inject
    lateinit var apiOnError: ThrowableCallback

    /**
     * Created on first access and then shared, so every reader sees the same subject.
     */
    val presentingStream by lazy {
        BillingHistoryStream()
    }

    override fun onDidBecomeActive(savedInstanceState: Bundle?) {
        super.onDidBecomeActive(savedInstanceState)

        // Sends null as the only request parameter, runs on the IO scheduler and passes through
        // untilInactiveSingle(this) before subscribing.
        apiController.api
            .listUserSubscriptionBillings(UserListUserSubscriptionBillingsParams(null))
            .subscribeOnIo()
            .untilInactiveSingle(this)
            .subscribe(apiOnError) {
                // A SingleSubject keeps only its first success, so results from later activations
                // are dropped, while late subscribers still receive the first result.
                presentingStream.billingsResult.onSuccess(it)
            }
    }

    override fun navigateBack() {
        router.close()
    }

    class BillingHistoryStream {
        val billingsResult: SingleSubject<UserListUserSubscriptionBillingsResult> =
            SingleSubject.create<UserListUserSubscriptionBillingsResult>()
    }
}
