/*
 * Declares the agreement screen's three actions, which AgreementInteractor implements.
 */
package app.quatatix.heavy.agreement

import kr.co.talvatix.tada.model.TermsEntry

interface AgreementActions {
  fun onDismiss()
  fun showTerms(entry: TermsEntry)
  fun acceptTerms(termsIds: List<String>)
}
