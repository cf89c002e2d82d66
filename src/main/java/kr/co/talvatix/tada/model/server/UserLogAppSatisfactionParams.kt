/*
 * Request data holding one required, non-null boolean named isUserSatisfied.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLogAppSatisfactionParams(
    val isUserSatisfied: Boolean
)
