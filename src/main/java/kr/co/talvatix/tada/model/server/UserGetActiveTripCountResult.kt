package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue

/**
 * activeTripCount is required; label is the optional text shown with it.
 */
@JsonClass(generateAdapter = true)
data class UserGetActiveTripCountResult(
  val activeTripCount: Int,
  val label: StringValue?
)
