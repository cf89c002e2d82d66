package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

/**
 * reason may be null or absent. id, rating and createdAt are required.
 */
@JsonClass(generateAdapter = true)
data class RideReviewByUserDTO(
  val id: String,
  /** 만족도 */
  val rating: Int,
  /** 평가 사유 */
  val reason: StringValue?,
  /** 평가 등록 시각 */
  val createdAt: Long
)
