/*
 * Request parameters with one required Boolean flag, isAppReviewed.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLogAppReviewParams(
  val isAppReviewed: Boolean
)
