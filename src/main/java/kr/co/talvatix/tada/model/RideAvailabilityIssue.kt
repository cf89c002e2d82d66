/*
 * Describes a problem that the type code marks, with required message and title text, an optional
 * image and an optional button that holds a name and an optional deep link. Moshi reads and writes
 * it and Button through their JsonAdapter classes.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideAvailabilityIssue(
    val type: Type2?,
    @JvmField
    val message: String,
    @JvmField
    val title: String,
    val image: Image?,
    val button: Button?
) {
    @JsonClass(generateAdapter = true)
    data class Button(
        val name: String,
        val deepLink: StringValue?
    )

    /**
     * Enum constants map to JSON by their exact names.
     */
    enum class Type2 {
        UNSPECIFIED, UNAVAILABLE_ORIGIN, UNAVAILABLE_DESTINATION, UNAVAILABLE_TIME, UNMANAGED_ORIGIN,
        ASSIST_REGISTRATION_REQUIRED, HAS_UPDATED_TERMS, INVALID_PAYMENT_METHOD, BUSINESS_PAYMENT_PROFILE_VERIFICATION_NEEDED,
        HAS_SCHEDULED_RIDE, UNAVAILABLE_SCHEDULE_TIME, SCHEDULED_PICK_UP_AT_REQUIRED, SCHEDULED_RIDE_QUOTA_IS_EXCEEDED,
        UNAVAILABLE_WAYPOINTS, LITE_INACTIVE, SPLIT_PAYMENT_NOT_BALANCED, INELIGIBLE_DEFAULT_PROFILE, INELIGIBLE_BIZ_PROFILE,
        UNIFORM_SERVICE_NOT_AVAILABLE, PAYMENT_PROFILE_NOT_SET
    }
}
