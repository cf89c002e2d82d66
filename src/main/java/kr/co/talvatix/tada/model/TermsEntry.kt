/*
 * Terms item with id, name, required flag, optional url and nested child terms.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsEntry(
        val id: String,
        val name: String,
        val required: Boolean,
        val url: StringValue?,
        val terms: List<TermsEntry>
)
