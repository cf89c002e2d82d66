/*
 * Empty request parameters, read and written by Moshi as a JSON object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserListVehicleManufacturersParams
