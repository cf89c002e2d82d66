/*
 * Holds the user preferences for a response in one nullable field.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.UserPreferencesDTO

@JsonClass(generateAdapter = true)
data class UserGetPreferencesResult(val preferences: UserPreferencesDTO?)
