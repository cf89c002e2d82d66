/*
 * Request body holding one name string, which may not be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserChangeNameParams(
    val name: String
)
