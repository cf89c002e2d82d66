/*
 * Describes what a share dialog shows and sends: an optional title, description, plain text and
 * KakaoTalk message, plus a required BrazeEvent list. The sibling Moshi adapters turn each nested
 * level to and from JSON.
 */
package kr.co.talvatix.tada.model.server.web

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.BrazeEvent
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class OpenShareDialogParams(
    val dialogTitle : StringValue?,
    val dialogDescription : StringValue?,
    val kakaoTalkShareMessage : KakaoTalkShareMessage?,

    val textToShare : StringValue?,

    val brazeEventsOnShare: List<BrazeEvent>
) {
    @JsonClass(generateAdapter = true)
    data class KakaoTalkShareMessage(
        val title : StringValue?,
        val imageUrl : StringValue?,
        val description : StringValue?,
        val link : StringValue?,
        val buttons : List<Button>
    ) {
        /**
         * Unlike the outer fields, both button strings are non-null.
         */
        @JsonClass(generateAdapter = true)
        data class Button(
            val title: String,
            val url: String
        )
    }
}
