/*
 * Declares the user actions the payment method creator view can trigger;
 * PaymentMethodCreatorInteractor implements them.
 */
package app.payment.creator

import app.cardform.CardFormView

interface PaymentMethodCreatorActions {
  fun handleBack()
  fun showSkipAlert()
  fun scanCard()
  fun setDirty(dirty: Boolean)
  fun submit(formData: CardFormView.FormData?)
  fun selectPaymentMethodType(paymentMethodType: PaymentMethodCreatorInteractor.PaymentMethodType?)
}
