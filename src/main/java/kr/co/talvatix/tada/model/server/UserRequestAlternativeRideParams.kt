/*
 * Request body holding one token, which JSON reading requires to be non-null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRequestAlternativeRideParams(
    val alternativeRideSuggestionToken: String,
)
