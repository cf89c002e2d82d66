package f.a.a.a.a.a.a.payment

import android.content.Context
import io.reactivex.rxjava3.core.Observable

class QuataTixContext(val presenting: UnpaidInteractor.PresentingState) {
    lateinit var initParams: UnpaidBuilder.InitParams
    lateinit var context: Context

    /** The unpaid amount (the failed payment's amount). */
    val unpaidAmount: Observable<Int> get() = presenting.positionSubject.hide()

    /** "Payment method" or "payment profile", after the chosen option's type. */
    val paymentOptionTitle: Observable<String> get() = presenting.paymentOptionTypeSubject.map(PaymentTypeTitleMapper(this))

    /** The failed payment's summary lines; the business profile line only while profiles are shown. */
    val paymentDescription: Observable<String> get() = presenting.shouldShowProfile.map(PaymentSummaryMapper(this))

    /** True while the resolve request runs. */
    val apiInProgress: Observable<Boolean> get() = presenting.apiStatusSubject.map(PaidStatusFilter)

}
