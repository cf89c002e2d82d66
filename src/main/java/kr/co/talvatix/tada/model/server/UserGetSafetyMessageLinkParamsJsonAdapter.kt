/*
 * Reads and writes UserGetSafetyMessageLinkParams as a JSON object that mixes a required field and
 * an optional one, each with its own nested adapter that Moshi supplies once at construction.
 * While reading, rideId must appear with a non-null string, whereas shareChannel may be absent or
 * null; names outside the options table are skipped. Writing emits rideId and then shareChannel,
 * in the same order as the table.
 */
package kr.co.talvatix.tada.model.server

import app.ride.model.ShareChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetSafetyMessageLinkParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserGetSafetyMessageLinkParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rideId", "shareChannel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rideId")

  private val nullableShareChannelAdapter: JsonAdapter<ShareChannel?> =
      moshi.adapter(ShareChannel::class.java, emptySet(), "shareChannel")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserGetSafetyMessageLinkParams").append(')') }

  override fun fromJson(reader: JsonReader): UserGetSafetyMessageLinkParams {
    var rideId: String? = null
    var shareChannel: ShareChannel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 matches "rideId" and index 1 "shareChannel", as listed in Options.of; a null
        // rideId throws here.
        0 -> rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'rideId' was null at ${reader.path}")
        // There is no null check here, so "shareChannel": null simply leaves the field null.
        1 -> shareChannel = nullableShareChannelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only shareChannel ends the loop with rideId null and throws,
    // while {"rideId":"r1"} yields a result whose shareChannel is null.
    return UserGetSafetyMessageLinkParams(
        rideId = rideId ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}"),
        shareChannel = shareChannel
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetSafetyMessageLinkParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.name("shareChannel")
    nullableShareChannelAdapter.toJson(writer, value.shareChannel)
    writer.endObject()
  }
}
