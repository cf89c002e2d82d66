/*
 * Converts UserDeleteFavoritePlaceParams to and from a JSON object with one required string key,
 * favoritePlaceId. fromJson throws as soon as that value is JSON null, and throws after the object
 * ends if the key never appeared; other keys are skipped. toJson writes the single key with the
 * string adapter taken from Moshi at construction.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDeleteFavoritePlaceParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDeleteFavoritePlaceParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favoritePlaceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "favoritePlaceId")

  override fun fromJson(reader: JsonReader): UserDeleteFavoritePlaceParams {
    var favoritePlaceId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated key is read again, so the last value wins, but a null in any occurrence
            // fails immediately.
            favoritePlaceId = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'favoritePlaceId' was null at ${reader.path}")
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // An empty object reaches this point with a null local and throws here, reporting the object's
    // path.
    return UserDeleteFavoritePlaceParams(
        favoritePlaceId = favoritePlaceId
            ?: throw JsonDataException("Required property 'favoritePlaceId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserDeleteFavoritePlaceParams?) {
    if (value == null) {
      // Null input is refused rather than serialized as JSON null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoritePlaceId")
    stringAdapter.toJson(writer, value.favoritePlaceId)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserDeleteFavoritePlaceParams").append(')') }
}
