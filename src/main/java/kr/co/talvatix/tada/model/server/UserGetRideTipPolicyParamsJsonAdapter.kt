/*
 * Turns UserGetRideTipPolicyParams into a one-field JSON object and back, using a Moshi string
 * adapter obtained once per adapter instance. On reading, every name other than rideId is skipped,
 * and rideId must both appear and be non-null, or a JsonDataException naming the reader path is
 * thrown; writing emits rideId.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetRideTipPolicyParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserGetRideTipPolicyParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rideId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rideId")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserGetRideTipPolicyParams").append(')') }

  override fun fromJson(reader: JsonReader): UserGetRideTipPolicyParams {
    var rideId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "rideId": null stops parsing here; a later non-null duplicate overwrites an earlier
        // value.
        0 -> rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'rideId' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // rideId can only still be null here if the key never appeared, since a null value already
    // threw above.
    return UserGetRideTipPolicyParams(
        rideId = rideId ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetRideTipPolicyParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.endObject()
  }
}
