/*
 * Converts UserDeleteUserVehicleParams to and from {"userVehicleId": "<id>"}. fromJson scans the
 * whole object into a nullable local and only then requires the id. toJson writes the single key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDeleteUserVehicleParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserDeleteUserVehicleParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userVehicleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userVehicleId")

  override fun fromJson(reader: JsonReader): UserDeleteUserVehicleParams {
    var userVehicleId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null id fails here, which is separate from the missing-key failure after
        // the loop.
        0 -> userVehicleId = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'userVehicleId' was null at ${reader.path}")
        -1 -> {
          // Unknown keys are passed over, so {"userVehicleId":"v1","x":0} reads as
          // UserDeleteUserVehicleParams("v1").
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent id throws JsonDataException here. Duplicate keys leave the last value.
    return UserDeleteUserVehicleParams(
        userVehicleId = userVehicleId
            ?: throw JsonDataException("Required property 'userVehicleId' missing at ${reader.path}")
    )
  }

  /**
   * Passing null throws NullPointerException; nullable values need an adapter wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: UserDeleteUserVehicleParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userVehicleId")
    stringAdapter.toJson(writer, value.userVehicleId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserDeleteUserVehicleParams)"
}
