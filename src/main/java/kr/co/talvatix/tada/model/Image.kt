package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

/**
 * A server-hosted image with its stated pixel size, so a view can be sized before the download.
 */
@JsonClass(generateAdapter = true)
data class Image(
    val url: String,
    val width: Int,
    val height: Int
)
