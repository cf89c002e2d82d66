/*
 * Wraps one required Double, exchanged as JSON by DoubleValueJsonAdapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DoubleValue(
  public val value: Double,
)
