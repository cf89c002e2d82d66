/*
 * Serializes UserLogEventParams to and from a three-field JSON object. fromJson matches names
 * against options by index, reads each value into a nullable local and skips unknown names.
 * Afterwards payload and clientTimeMs must be present, while eventKey may stay null. toJson always
 * writes all three names in the same order as options.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.server.UserLogEventParams.EventKey

class UserLogEventParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserLogEventParams>() {
  /**
   * The order of this list fixes the indices used in the when branches of fromJson, so reordering
   * it means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventKey", "payload",
      "clientTimeMs")

  private val nullableEventKeyAdapter: JsonAdapter<EventKey?> = moshi.adapter(EventKey::class.java,
      emptySet(), "eventKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payload")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "clientTimeMs")

  override fun fromJson(reader: JsonReader): UserLogEventParams {
    var eventKey: EventKey? = null
    var payload: String? = null
    var clientTimeMs: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: a JSON null and an absent eventKey both leave null, which
        // the nullable constructor parameter accepts. How an unlisted enum name is handled is up
        // to the adapter that Moshi supplies.
        0 -> eventKey = nullableEventKeyAdapter.fromJson(reader)
        1 -> payload = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'payload' was null at ${reader.path}")
        2 -> clientTimeMs = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'clientTimeMs' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserLogEventParams(
        eventKey = eventKey,
        payload = payload ?: throw JsonDataException("Required property 'payload' missing at ${reader.path}"),
        clientTimeMs = clientTimeMs ?: throw JsonDataException("Required property 'clientTimeMs' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserLogEventParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventKey")
    // A null eventKey still passes through here; whether the name and the null appear in the
    // output depends on the writer's serializeNulls setting.
    nullableEventKeyAdapter.toJson(writer, value.eventKey)
    writer.name("payload")
    stringAdapter.toJson(writer, value.payload)
    writer.name("clientTimeMs")
    longAdapter.toJson(writer, value.clientTimeMs)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserLogEventParams)"
}
