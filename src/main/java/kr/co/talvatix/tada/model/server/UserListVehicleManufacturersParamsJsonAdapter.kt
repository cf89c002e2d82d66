/*
 * Reads and writes UserListVehicleManufacturersParams, which has no properties, as a JSON object:
 * reading consumes and discards every field inside the braces, and writing always emits {}.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserListVehicleManufacturersParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserListVehicleManufacturersParams>() {
  /**
   * An empty table makes selectName return -1 for every name, so each field is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): UserListVehicleManufacturersParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListVehicleManufacturersParams()
  }

  override fun toJson(writer: JsonWriter, value: UserListVehicleManufacturersParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * Capacity 61 covers the 56 characters built here: 21 for the prefix, 34 for the name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("UserListVehicleManufacturersParams").append(")") }
}
