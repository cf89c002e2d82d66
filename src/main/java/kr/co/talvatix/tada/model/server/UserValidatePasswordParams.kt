/*
 * Holds one non-null password string, converted to JSON by UserValidatePasswordParamsJsonAdapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserValidatePasswordParams (
    val password: String
)
