/*
 * Moshi adapter that maps a JSON object with two string members onto
 * UserGetLatestClientVersionResult and back. fromJson accepts the members in any order and matches
 * them by their index in options. It keeps each value in a nullable local and builds the result
 * only after endObject. It fails with JsonDataException if either member is missing or null.
 * toJson writes both members in a fixed order through the shared stringAdapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetLatestClientVersionResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetLatestClientVersionResult>() {
  /**
   * The index order here sets the selectName results: 0 is the Android version and 1 is the iOS
   * version.
   */
  val options: JsonReader.Options =
      JsonReader.Options.of("latestAndroidClientVersion", "latestIosClientVersion")
  /**
   * A single String adapter serves both members.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "latestAndroidClientVersion")
  override fun fromJson(reader: JsonReader): UserGetLatestClientVersionResult {
    // Each local stays null until its member is read, so a missing member can be detected after
    // the loop; a repeated member overwrites the earlier value.
    var _latestAndroidClientVersion: String? = null
    var _latestIosClientVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _latestAndroidClientVersion = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'latestAndroidClientVersion' was null at " +
                  reader.path)
        1 -> _latestIosClientVersion = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'latestIosClientVersion' was null at " +
                  reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"latestAndroidClientVersion":"1.2"} reads without error in the loop but throws
    // here, because the iOS value is still null.
    return UserGetLatestClientVersionResult(
        _latestAndroidClientVersion ?: throw JsonDataException("Required property 'latestAndroidClientVersion' missing at " + reader.path),
        _latestIosClientVersion ?: throw JsonDataException("Required property 'latestIosClientVersion' missing at " + reader.path))
  }

  override fun toJson(writer: JsonWriter, value: UserGetLatestClientVersionResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output order is always Android first, then iOS, whatever order the input used.
    writer.name("latestAndroidClientVersion")
    value.let { result ->
      stringAdapter.toJson(writer, result.latestAndroidClientVersion)
    }
    writer.name("latestIosClientVersion")
    value.let { result ->
      stringAdapter.toJson(writer, result.latestIosClientVersion)
    }
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetLatestClientVersionResult)"
}
