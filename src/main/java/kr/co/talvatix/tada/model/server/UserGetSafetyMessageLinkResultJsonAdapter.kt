/*
 * Converts UserGetSafetyMessageLinkResult to and from a JSON object holding one string named
 * "link". fromJson scans the object's names against options, hands the matching value to
 * stringAdapter and skips any other name with its value; toJson writes the same single name back.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetSafetyMessageLinkResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetSafetyMessageLinkResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  override fun fromJson(reader: JsonReader): UserGetSafetyMessageLinkResult {
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "link" and -1 for anything else; a repeated "link" overwrites, so
      // the last one wins.
      when (reader.selectName(options)) {
        0 -> link = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'link' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} fails here after endObject, while {"link":null} already fails inside the
    // loop.
    return UserGetSafetyMessageLinkResult(
        link = link ?: throw JsonDataException("Required property 'link' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetSafetyMessageLinkResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetSafetyMessageLinkResult)"
}
