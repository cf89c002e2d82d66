package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

/**
 * 운행정보 - 소요 시간 및 거리
 */
@JsonClass(generateAdapter = true)
data class RideRoute(
  val durationSeconds: Int,
  val distanceMeters: Int
)
