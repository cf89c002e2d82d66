/*
 * Empty request body with no fields; its adapter writes {} and ignores every key it reads.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserGetPreferencesParams
