/*
 * Holds one required flag, which its adapter reads and writes as a JSON boolean.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetPhoneNumberStatusResult(val isRegisteredPhoneNumber: Boolean)
