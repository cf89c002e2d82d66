/*
 * Holds an accept token and a list of term ids, serialized through Moshi.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAcceptQuataTixParams(

        val acceptToken: String,
        val acceptingTermsIds: List<String>
)
