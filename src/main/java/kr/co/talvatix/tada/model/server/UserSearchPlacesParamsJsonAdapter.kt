/*
 * Reads and writes UserSearchPlacesParams as a JSON object with keyword and hint. keyword is
 * required and may not be null. hint is taken as given, so a missing hint and a null hint both
 * yield a null property. Parsing and writing the hint itself is left to the Moshi adapter for the
 * Hint type.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter


class UserSearchPlacesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserSearchPlacesParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("keyword", "hint")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "keyword")

  private val nullableHintAdapter: JsonAdapter<UserSearchPlacesParams.Hint?> =
      moshi.adapter(UserSearchPlacesParams.Hint::class.java, emptySet(), "hint")

  override fun fromJson(reader: JsonReader): UserSearchPlacesParams {
    var tmpString: String? = null
    reader.beginObject()
    var tmpHint: UserSearchPlacesParams.Hint? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> tmpString = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'keyword' was null at ${reader.path}")
        // There is no null check here, so an explicit "hint": null and an absent hint key give the
        // same result; if the key repeats, the later value wins.
        1 -> tmpHint = nullableHintAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserSearchPlacesParams(
        tmpString ?: throw JsonDataException("Required property 'keyword' missing at ${reader.path}"),
        tmpHint)
  }

  override fun toJson(writer: JsonWriter, value: UserSearchPlacesParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keyword")
    stringAdapter.toJson(writer, value.keyword)
    writer.name("hint")
    // The hint key is named before the delegate runs; whether a null value then appears in the
    // output depends on the writer's null handling.
    nullableHintAdapter.toJson(writer, value.hint)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UserSearchPlacesParams)"
  }
}
