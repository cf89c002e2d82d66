/*
 * Converts UserUpdateRideBizReasonParams to and from a JSON object with two required string
 * fields, rideId and bizReason. Reading matches each key against a fixed options table, keeps the
 * values in local nullable slots and skips unknown keys. It builds the object only after the
 * closing brace. Writing always emits both fields, in the same order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserUpdateRideBizReasonParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserUpdateRideBizReasonParams>() {
  public override fun toString(): String =
      buildString(46) {
        append("GeneratedJsonAdapter(").append("UserUpdateRideBizReasonParams").append(')')
      }

  /**
   * The index order here drives the when branches in fromJson: "rideId" is 0 and "bizReason" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rideId", "bizReason")

  /**
   * This single String adapter is shared by both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rideId")

  public override fun fromJson(reader: JsonReader): UserUpdateRideBizReasonParams {
    var rideId: String? = null
    var bizReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is caught only after the
        // object ends.
        0 -> rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'rideId' was null at ${reader.path}")
        1 -> bizReason = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'bizReason' was null at ${reader.path}")
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserUpdateRideBizReasonParams(rideId ?: throw JsonDataException(
        "Required property 'rideId' missing at ${reader.path}"), bizReason ?: throw JsonDataException(
        "Required property 'bizReason' missing at ${reader.path}"))
  }

  public override fun toJson(writer: JsonWriter, `value`: UserUpdateRideBizReasonParams?): Unit {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, `value`.rideId)
    writer.name("bizReason")
    stringAdapter.toJson(writer, `value`.bizReason)
    writer.endObject()
  }
}
