/*
 * Request body that carries optional tracking identifiers, which may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.TrackingIdentifiers

@JsonClass(generateAdapter = true)
public data class UserUpdateTrackingIdentifiersParams(
  public val trackingIdentifiers: TrackingIdentifiers?,
)
