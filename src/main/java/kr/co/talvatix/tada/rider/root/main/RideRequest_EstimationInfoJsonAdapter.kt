/*
 * Reads and writes RideRequest.EstimationInfo as a JSON object that needs a "token" string and may
 * have a "uuid" string. fromJson matches each name against options by its index and passes the
 * value to one of two string adapters taken from the Moshi instance. It builds the object only
 * after the whole JSON object has been read. toJson writes both fields, always in the same order.
 */
package kr.co.talvatix.tada.rider.root.main

import com.squareup.moshi.JsonDataException

class RideRequest_EstimationInfoJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<RideRequest.EstimationInfo>() {
  val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("token", "uuid")

  val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "token")

  val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "uuid")

  override fun fromJson(reader: com.squareup.moshi.JsonReader):
      RideRequest.EstimationInfo {
    var token: kotlin.String? = null
    var uuid: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options (0 for "token", 1 for "uuid") or -1 for any other
      // name. A repeated key overwrites the earlier value. For example, {"token":"a","x":1} gives
      // token "a" and uuid null.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'token' was null at ${reader.path}")
        1 -> uuid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the "token" key is absent, the error is thrown here, after endObject. An explicit
    // "token":null has already thrown inside the loop.
    return RideRequest.EstimationInfo(
        token = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}"),
        uuid = uuid
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: RideRequest.EstimationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(RideRequest.EstimationInfo)"
}
