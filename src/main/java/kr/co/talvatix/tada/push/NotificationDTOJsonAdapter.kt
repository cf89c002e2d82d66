/*
 * Converts NotificationDTO to and from a JSON object keyed by its five property names. Reading
 * walks the object once, using the options table to map each key to an index. It reads the four
 * text fields with one shared nullable String adapter and reads channel with the adapter for the
 * type argument. Unknown keys are skipped, while a null or absent channel stops the parse with a
 * JsonDataException carrying the reader path. Writing emits the keys in declaration order through
 * the same two adapters.
 */
package kr.co.talvatix.tada.push

import app.push.PushMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class NotificationDTOJsonAdapter<C : PushMarker>(
    moshi: Moshi,
    types: Array<Type>
)
  : JsonAdapter<NotificationDTO<C>>() {

  /**
   * Index order here must match the when branches in fromJson: title is 0 and collapseKey is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body",
      "link", "channel",
      "collapseKey")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(
          String::class.java,
          emptySet(), "title")

  /**
   * types[0] is the concrete argument for C, so types must hold at least one entry.
   */
  @Suppress("UNCHECKED_CAST")
  private val cTadaNotificationChannelAdapter: JsonAdapter<C> =
      moshi.adapter(
          types[0],
          emptySet<Annotation>(), "channel")

  /**
   * Keys may come in any order; a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): NotificationDTO<C>? {
    var title: String? = null
    var bodyStr: String? = null
    var link: String? = null
    var channel: C? = null
    var collapseKey: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          bodyStr = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          link = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          channel = cTadaNotificationChannelAdapter.fromJson(reader)
          if (channel == null) {
            throw JsonDataException("Non-null value 'channel' was null at ${reader.path}")
          }
        }
        4 -> {
          collapseKey = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // channel can only still be null here when its key never appeared, because an explicit JSON
    // null already threw above.
    return NotificationDTO(
        title = title,
        body = bodyStr,
        link = link,
        channel = channel ?:
            throw JsonDataException("Required property 'channel' missing at ${reader.path}"),
        collapseKey = collapseKey
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationDTO<C>?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)

    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)

    writer.name("channel")
    cTadaNotificationChannelAdapter.toJson(writer, value.channel)

    writer.name("collapseKey")
    nullableStringAdapter.toJson(writer, value.collapseKey)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(NotificationDTO)"
  }
}
