/*
 * Exposes the shared profile subject as a plain Observable, so consumers cannot push values into
 * it.
 */
package app.payment.profile.detail

import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.model.PaymentProfileDTO

class ProfileObservableProvider(private val presenting: PaymentProfileDetailInteractor.Presenting) {
    fun observeProfile(): Observable<PaymentProfileDTO> {
        return presenting.profile.hide()
    }
}
