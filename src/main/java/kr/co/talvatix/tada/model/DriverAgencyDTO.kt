/*
 * Agency record with required id and name, exchanged as JSON by DriverAgencyDTOJsonAdapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DriverAgencyDTO(
  public val id: String,
  public val name: String,
)
