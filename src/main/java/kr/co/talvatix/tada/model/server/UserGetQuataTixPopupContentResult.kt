/*
 * Holds popup content read from JSON. title, description, termsEntries, acceptToken and
 * isSkipAvailable are non-null, while imageUrl and type may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.TermsEntry

@JsonClass(generateAdapter = true)
data class UserGetQuataTixPopupContentResult(
    val title: String,
    val description: String,
    val termsEntries: List<TermsEntry>,
    val acceptToken: String,
    val imageUrl: StringValue?,
    val isSkipAvailable: Boolean,
    val type: TermsPopupType?
) {
    enum class TermsPopupType {
        HEAVY, LIGHT
    }
}
