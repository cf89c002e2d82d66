/*
 * Moshi adapter for UserGetNoticeVersionResult. It pairs a required long version with an optional
 * BoolValue badge, whose reading and writing are delegated to the adapter Moshi supplies for
 * BoolValue. Parsing keeps each member in a local, skips unknown names and enforces only version.
 * toJson always writes both names, so the badge name appears even when its value is null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.BoolValue

class UserGetNoticeVersionResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetNoticeVersionResult>() {
  val options: JsonReader.Options = JsonReader.Options.of("version", "badge")
  val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "version")
  /**
   * Declared nullable so that its result can be stored without any check.
   */
  val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter<BoolValue?>(BoolValue::class.java,
      emptySet(), "badge")
  override fun fromJson(reader: JsonReader): UserGetNoticeVersionResult {
    var _version: Long? = null
    // No post-loop check applies to this local, so a missing badge member simply leaves null.
    var _badge: BoolValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _version = longAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'version' was null at " +
                  reader.path)
        // Unlike version, this has no null check: whatever the BoolValue adapter returns,
        // including null, is kept.
        1 -> _badge = nullableBoolValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"version":3} gives version 3 and a null badge; an object with only a badge member
    // throws for the missing version.
    return UserGetNoticeVersionResult(
        _version ?: throw JsonDataException("Required property 'version' missing at " + reader.path),
        _badge)
  }

  override fun toJson(writer: JsonWriter, value: UserGetNoticeVersionResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    value.let { result ->
      longAdapter.toJson(writer, result.version)
    }
    // The name is always emitted first; how a null badge is then written depends on
    // nullableBoolValueAdapter and the writer's null settings.
    writer.name("badge")
    value.let { result ->
      nullableBoolValueAdapter.toJson(writer, result.badge)
    }
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetNoticeVersionResult)"
}
