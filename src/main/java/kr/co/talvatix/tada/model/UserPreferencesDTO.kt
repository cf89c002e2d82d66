/*
 * Holds six on/off preference flags, marketing and informative, for notification, email and SMS
 * channels.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPreferencesDTO(
    val isMarketingNotificationEnabled: Boolean,
    val isMarketingEmailEnabled: Boolean,
    val isMarketingSmsEnabled: Boolean,
    val isInformativeNotificationEnabled: Boolean,
    val isInformativeEmailEnabled: Boolean,
    val isInformativeSmsEnabled: Boolean
)
