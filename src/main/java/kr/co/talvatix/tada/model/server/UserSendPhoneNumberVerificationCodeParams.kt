/*
 * Request body for a phone verification code: a required phone number and an optional SMS
 * retriever mode.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSendPhoneNumberVerificationCodeParams(
    val phoneNumber: String,
    val smsRetrieverOption: SmsRetrieverOption?,
) {
    enum class SmsRetrieverOption {
        DISABLE,
        ENABLE_RELEASE,
        ENABLE_DEBUG,
    }
}
