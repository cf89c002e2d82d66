/*
 * Converts UserGetClientVersionStatusResult to and from JSON with Moshi. fromJson reads the four
 * known keys in any order, uses one shared String adapter for both version fields and skips
 * unknown keys. Only after endObject does it check that both version strings arrived. status and
 * message may be missing or null, but the version strings may be neither. toJson writes all four
 * keys in declaration order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

internal class UserGetClientVersionStatusResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserGetClientVersionStatusResult>() {
  /**
   * selectName returns 0 for status, 1 for message, 2 for latestAndroidClientVersion, 3 for
   * latestIosClientVersion and -1 otherwise, so the when branches must stay in step with this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
      "latestAndroidClientVersion", "latestIosClientVersion")

  private val nullableStatusAdapter: JsonAdapter<UserGetClientVersionStatusResult.Status?> =
      moshi.adapter<UserGetClientVersionStatusResult.Status?>(
      UserGetClientVersionStatusResult.Status::class.java, emptySet(), "status")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "message")

  /**
   * This one String adapter serves both version keys; the trailing name only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "latestAndroidClientVersion")

  public override fun fromJson(reader: JsonReader): UserGetClientVersionStatusResult {
    var status: UserGetClientVersionStatusResult.Status? = null
    var message: StringValue? = null
    var latestAndroidClientVersion: String? = null
    var latestIosClientVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent status stays null rather than failing.
        0 -> status = nullableStatusAdapter.fromJson(reader)
        1 -> message = nullableStringValueAdapter.fromJson(reader)
        // An explicit null is rejected at once with the current path; a key that never appears is
        // caught separately after the loop.
        2 -> latestAndroidClientVersion = stringAdapter.fromJson(reader)
            ?: throw JsonDataException(
            "Non-null value 'latestAndroidClientVersion' was null at ${reader.path}")
        3 -> latestIosClientVersion = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'latestIosClientVersion' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"status":"STABLE","latestAndroidClientVersion":"1.0"} reaches here with
    // latestIosClientVersion still null and throws the missing-property error for it.
    return UserGetClientVersionStatusResult(
        status = status,
        message = message,
        latestAndroidClientVersion = latestAndroidClientVersion ?:
            throw JsonDataException(
            "Required property 'latestAndroidClientVersion' missing at ${reader.path}"),
        latestIosClientVersion = latestIosClientVersion ?:
            throw JsonDataException("Required property 'latestIosClientVersion' missing at ${reader.path}"))
  }

  public override fun toJson(writer: JsonWriter, value: UserGetClientVersionStatusResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value.status)
    writer.name("message")
    nullableStringValueAdapter.toJson(writer, value.message)
    writer.name("latestAndroidClientVersion")
    stringAdapter.toJson(writer, value.latestAndroidClientVersion)
    writer.name("latestIosClientVersion")
    stringAdapter.toJson(writer, value.latestIosClientVersion)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(53) {
        append("GeneratedJsonAdapter(").append("UserGetClientVersionStatusResult").append(')') }
}
