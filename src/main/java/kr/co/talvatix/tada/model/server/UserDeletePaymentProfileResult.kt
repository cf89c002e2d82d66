package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

/**
 * Has no properties; success is the absence of an error.
 */
@JsonClass(generateAdapter = true)
class UserDeletePaymentProfileResult
