package kr.co.talvatix.tada.model

import app.ride.model.ApiErrorCode
import com.squareup.moshi.JsonClass

/**
 * The error body the server sends with a failed call (HTTP error body or gRPC error event).
 * code is null when absent; extra carries code-specific values such as "activationToken".
 */
@JsonClass(generateAdapter = true)
data class ErrorDTO(
    val code: ApiErrorCode?,
    val title: StringValue?,
    val message: String?,
    val extra: Map<String, String>?
)
