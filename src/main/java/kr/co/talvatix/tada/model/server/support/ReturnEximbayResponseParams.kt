/*
 * Data class pairing a required success flag with an optional issue-token request id.
 */
package kr.co.talvatix.tada.model.server.support

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class ReturnEximbayResponseParams(
    val isSuccess: Boolean,
    val issueTokenRequestId: StringValue?
)
