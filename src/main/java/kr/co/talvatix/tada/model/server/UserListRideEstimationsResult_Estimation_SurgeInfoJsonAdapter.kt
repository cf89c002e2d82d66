/*
 * Converts SurgeInfo objects to and from JSON objects that hold two required strings, popupTitle
 * and popupBody. fromJson collects them in any order and skips other keys, then throws if either
 * is still null after the object is closed. toJson writes both keys in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class
UserListRideEstimationsResult_Estimation_SurgeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserListRideEstimationsResult.Estimation.SurgeInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("popupTitle", "popupBody")

  // One String adapter serves both keys.
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "popupTitle")

  // For example {"popupTitle":"T","popupBody":"B","x":1} gives a SurgeInfo with title T and body
  // B, ignoring x. A JSON null for either key throws at once, and a missing key throws after
  // endObject. An empty string is accepted as is.
  override fun fromJson(reader: JsonReader):
      UserListRideEstimationsResult.Estimation.SurgeInfo {
    var popupTitle: String? = null
    var popupBody: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> popupTitle = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'popupTitle' was null at ${reader.path}")
        1 -> popupBody = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'popupBody' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListRideEstimationsResult.Estimation.SurgeInfo(
        popupTitle = popupTitle ?: throw JsonDataException("Required property 'popupTitle' missing at ${reader.path}"),
        popupBody = popupBody ?: throw JsonDataException("Required property 'popupBody' missing at ${reader.path}")
    )
  }

  // Throws on a null object; both keys are always named.
  override fun toJson(writer: JsonWriter, value_: UserListRideEstimationsResult.Estimation.SurgeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("popupTitle")
    stringAdapter.toJson(writer, value_.popupTitle)
    writer.name("popupBody")
    stringAdapter.toJson(writer, value_.popupBody)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserListRideEstimationsResult.Estimation.SurgeInfo)"
}
