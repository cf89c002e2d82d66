/*
 * Catalogue entry for a ride type: required rideType, name, description and lines, optional image;
 * each LineItem holds a title, content and optional detail.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.Image
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserGetRideCatalogueResult(
    val rideType: String,
    val image: Image?,
    val name: String,
    val description: String,
    val lines: List<LineItem>
) {
    @JsonClass(generateAdapter = true)
    data class LineItem(
        val title: String,
        val content: String,
        val detail: StringValue?
    )
}
