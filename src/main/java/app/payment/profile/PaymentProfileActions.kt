/*
 * Callbacks a payment profile list sends to its owner for tapping, selecting, adding or editing a
 * profile; the default methods forward the list view's names to the four abstract ones.
 */
package app.payment.profile

import kr.co.talvatix.tada.model.PaymentProfileDTO

interface PaymentProfileActions {
    fun onProfileClicked(paymentProfile: PaymentProfileDTO)
    fun onProfileSelected(paymentProfile: PaymentProfileDTO)
    fun onAddProfileClicked()
    fun onEditProfileClicked(paymentProfile: PaymentProfileDTO)

    /** The names the list view calls these by. */
    fun onProfileClick(paymentProfile: PaymentProfileDTO) = onProfileClicked(paymentProfile)

    fun onProfileEditCardClick(paymentProfile: PaymentProfileDTO) = onEditProfileClicked(paymentProfile)

    fun onProfileCreationClick() = onAddProfileClicked()
}
