/*
 * Reads and writes UserListUserVehiclesParams, which has no properties. fromJson consumes an
 * object and discards every key, and toJson emits {} for any non-null value.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserListUserVehiclesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserListUserVehiclesParams>() {
  /**
   * The table is empty, so selectName returns -1 for every key and each key reaches the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(UserListUserVehiclesParams)"

  override fun fromJson(reader: JsonReader): UserListUserVehiclesParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each call returns a new instance whatever the input, so {"a":1} decodes the same way as {}.
    return UserListUserVehiclesParams()
  }

  override fun toJson(writer: JsonWriter, value: UserListUserVehiclesParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
