/*
 * Accident report data made of three non-null strings, with a generated Moshi adapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccidentReportDTO(
    val id: String,
    val insuranceCompanyName: String,
    val insuranceReportId: String,
)
