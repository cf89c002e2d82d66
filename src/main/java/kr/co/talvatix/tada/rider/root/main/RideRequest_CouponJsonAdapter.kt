/*
 * Reads and writes RideRequest.Coupon as a JSON object whose keys id and name are both required
 * strings. Unknown keys are skipped, and a null or missing id or name raises JsonDataException.
 */
package kr.co.talvatix.tada.rider.root.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.rider.root.main.RideRequest.Coupon

class RideRequest_CouponJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Coupon>() {
  /**
   * Index 0 is id and index 1 is name, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * Serves both id and name, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(RideRequest.Coupon)"

  override fun fromJson(reader: JsonReader): Coupon {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
      }
    }
    reader.endObject()
    // A missing key is only detected here, after the whole object has been read; for example,
    // {"id":"c1"} fails with "Required property 'name' missing".
    return Coupon(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}")
    )
  }

  /**
   * Throws on a null Coupon; a nullable reference has to go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Coupon?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
