/*
 * Declares a parameter type with no properties, and as a plain class its instances compare by
 * identity.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class UserListUserVehiclesParams
