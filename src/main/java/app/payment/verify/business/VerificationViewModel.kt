/*
 * Holds the presenter's Presenting subjects, so the view can observe state and profile.
 */
package app.payment.verify.business

class VerificationViewModel(val presenting: BusinessPaymentProfileVerificationPresenter.Presenting)
