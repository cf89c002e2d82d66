/*
 * Wraps a single optional cancellation reason that Moshi maps to and from JSON.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideCancellationCause (
        val value: Reason?
) {
    enum class Reason {
        UNSPECIFIED, DISPATCH_TIMEOUT, DRIVER_CANCELLED, RIDER_CANCELLED, SYSTEM_CANCELLED
    }
}
