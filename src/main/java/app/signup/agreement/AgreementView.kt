/*
 * Actions the view triggers: open a term's document or submit term ids.
 */
package app.signup.agreement

import kr.co.talvatix.tada.model.TermsEntry

interface AgreementView {
    fun openTermsDocument(terms: TermsEntry)
    fun submitTerms(termsList: List<String>)
}
