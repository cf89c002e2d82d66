/*
 * Empty request body for listing payment profiles; it has no fields.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserListPaymentProfilesParams
