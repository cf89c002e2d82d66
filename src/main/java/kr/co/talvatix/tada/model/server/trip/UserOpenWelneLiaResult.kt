/*
 * Holds an optional rating of type Int32Value, serialized as JSON by Moshi.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.Int32Value

@JsonClass(generateAdapter = true)
data class UserOpenWelneLiaResult(
    val rating: Int32Value?
)
