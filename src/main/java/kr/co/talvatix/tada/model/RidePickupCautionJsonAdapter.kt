/*
 * Converts RidePickupCaution to and from a JSON object with the keys image, title and body.
 * fromJson walks the keys once and hands each value to the image or string adapter, keeping it in
 * a local. It checks for required fields only after endObject, so a missing or null title or body
 * fails with JsonDataException while image may be absent. toJson writes the three names in a fixed
 * order, using the same adapters.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RidePickupCautionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RidePickupCaution>() {
  /**
   * Index order here (image 0, title 1, body 2) must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "title", "body")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): RidePickupCaution {
    // Locals start null so that, after the loop, null means the key never appeared; a key seen
    // twice keeps its last value.
    var image: Image? = null
    var title: String? = null
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = nullableImageAdapter.fromJson(reader)

        1 -> title = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'title' was null at ${reader.path}")

        2 -> body = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'body' was null at ${reader.path}")

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example {"title":"A","body":"B","extra":1} skips extra and yields image null,
          // title A and body B.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RidePickupCaution(
        image = image,
        title = title ?:
            throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        body = body ?:
            throw JsonDataException("Required property 'body' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: RidePickupCaution?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)

    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("body")
    stringAdapter.toJson(writer, value.body)

    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RidePickupCaution").append(')') }
}
