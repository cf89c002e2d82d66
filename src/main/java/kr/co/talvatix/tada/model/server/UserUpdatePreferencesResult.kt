/*
 * Holds one nullable UserPreferencesDTO under the key preferences.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.UserPreferencesDTO

@JsonClass(
    generateAdapter = true
)
data class UserUpdatePreferencesResult(val preferences: UserPreferencesDTO?)
