/*
 * Holds one user's non-null id, email, name, phoneNumber and createdAt for Moshi JSON mapping.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDTO(
    val id: String,
    val email: String,
    val name: String,
    val phoneNumber: String,
    val createdAt: Long
)
