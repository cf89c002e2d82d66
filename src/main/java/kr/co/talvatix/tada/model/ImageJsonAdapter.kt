/*
 * Converts Image to and from a JSON object with the keys url, width and height, for Moshi.
 * fromJson reads the keys in whatever order they arrive into three nullable locals and builds the
 * Image only after the object is closed, so each required key is checked once, at the end. toJson
 * writes the three keys back in a fixed order. One String adapter and one Int adapter are looked
 * up from Moshi when this adapter is built, and every later read and write reuses them.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  /**
   * A name's position in this list is the index selectName returns, so the when branches 0, 1 and
   * 2 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * Shared by width and height, though it was looked up under the label width.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  override fun fromJson(reader: JsonReader): Image {
    var url: String? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws JsonDataException here, at the reader's path,
        // before the rest of the object is read.
        0 -> url = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
        1 -> width = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'width' was null at ${reader.path}")
        2 -> height = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'height' was null at ${reader.path}")
        -1 -> {
          // selectName returns -1 for an unknown key and leaves it unread, so the name and its
          // value are both skipped. For example, {"url":"a","width":3,"height":4,"alt":"x"} still
          // reads as Image("a", 3, 4).
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that came twice keeps its last value. A key that never came throws here, only after
    // the whole object has been consumed.
    return Image(
        url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}"),
        width = width ?: throw JsonDataException("Required property 'width' missing at ${reader.path}"),
        height = height ?: throw JsonDataException("Required property 'height' missing at ${reader.path}")
    )
  }

  /**
   * Passing null throws NullPointerException rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Image)"
}
