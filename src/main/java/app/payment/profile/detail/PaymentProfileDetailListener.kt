/*
 * Actions the detail screen forwards to its interactor: select, delete, close.
 */
package app.payment.profile.detail

interface PaymentProfileDetailListener {
    fun showPaymentOptionSelector()
    fun deletePaymentProfile(paymentProfileId: String)
    fun close()
}
