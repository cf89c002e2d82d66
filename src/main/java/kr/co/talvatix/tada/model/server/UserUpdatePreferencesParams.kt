/*
 * Carries six consent flags, marketing and informative, each split into notification, email and
 * SMS channels, and every one of them is nullable.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.BoolValue

@JsonClass(generateAdapter = true)
data class UserUpdatePreferencesParams(
    val isMarketingNotificationEnabled: BoolValue?,
    val isMarketingEmailEnabled: BoolValue?,
    val isMarketingSmsEnabled: BoolValue?,
    val isInformativeNotificationEnabled: BoolValue?,
    val isInformativeEmailEnabled: BoolValue?,
    val isInformativeSmsEnabled: BoolValue?
)
