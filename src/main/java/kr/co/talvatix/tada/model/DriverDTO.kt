/*
 * Driver record for JSON exchange; agency and rating are nullable, while the other six properties
 * are not.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DriverDTO(
  public val id: String,
  public val email: String,
  public val name: String,
  public val phoneNumber: String,
  public val profileUrl: String,
  public val createdAt: Long,
  public val agency: DriverAgencyDTO?,
  public val rating: DoubleValue?,
)
