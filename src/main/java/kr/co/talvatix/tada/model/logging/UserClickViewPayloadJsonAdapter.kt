/*
 * Converts the module-internal UserClickViewPayload to and from JSON through Moshi. fromJson
 * collects viewName, rideId and rideStatus in any key order and skips unknown keys. It builds the
 * payload only after the closing brace and throws JsonDataException if any of the three is null or
 * missing. toJson always writes all three names in a fixed order.
 */
package kr.co.talvatix.tada.model.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserClickViewPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<UserClickViewPayload>() {
  /**
   * The index of each name here is its branch number in fromJson, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("viewName",
      "rideId",
      "rideStatus")

  /**
   * One String adapter is reused for all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "viewName")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserClickViewPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): UserClickViewPayload {
    var viewName: String? = null
    var rideId: String? = null
    var rideStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails immediately with the reader's path; a missing key fails only
        // at construction.
        0 -> viewName = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'viewName' was null at ${reader.path}")
        1 -> rideId = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'rideId' was null at ${reader.path}")
        2 -> rideStatus = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'rideStatus' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key and its value are both consumed, so the loop moves to the next key; a
          // repeated known key keeps the last value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties are reported only after endObject, so an object with only viewName is
    // read in full and then fails on rideId.
    return UserClickViewPayload(
        viewName = viewName
            ?: throw JsonDataException("Required property 'viewName' missing at ${reader.path}"),
        rideId = rideId
            ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}"),
        rideStatus = rideStatus
            ?: throw JsonDataException("Required property 'rideStatus' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserClickViewPayload?) {
    // Null payloads are rejected; wrap the adapter with nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("viewName")
    stringAdapter.toJson(writer, value.viewName)
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.name("rideStatus")
    stringAdapter.toJson(writer, value.rideStatus)
    writer.endObject()
  }
}
