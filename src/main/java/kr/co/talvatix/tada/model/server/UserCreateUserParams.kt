/*
 * User creation request body holding credentials, a phone verification token, accepted term ids
 * and a marketing flag; only trackingIdentifiers may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.TrackingIdentifiers

@JsonClass(generateAdapter = true)
data class UserCreateUserParams(
        val name: String,
        val email: String,
        val password: String,
        val verifiedPhoneNumberToken: String,
        val trackingIdentifiers: TrackingIdentifiers?,
        val acceptToken: String,
        val acceptingTermsIds: List<String>,
        val shouldApplyMarketingAgreementEvent: Boolean
)
