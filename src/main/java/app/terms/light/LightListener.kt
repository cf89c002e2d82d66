/*
 * Popup actions: close, open a terms entry's link, and accept terms by id.
 */
package app.terms.light

import kr.co.talvatix.tada.model.TermsEntry

interface LightListener {
    fun dismiss()
    fun openTermsLink(termsEntry: TermsEntry)
    fun acceptTerms(termsIds: List<String>)
}
