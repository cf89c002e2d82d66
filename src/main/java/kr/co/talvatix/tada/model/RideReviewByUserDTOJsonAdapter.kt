/*
 * Converts RideReviewByUserDTO to and from a JSON object with id, rating, reason and createdAt.
 * fromJson loops over the object's keys, sends each known one to the string, int, StringValue or
 * long adapter, and skips the rest. After endObject it demands id, rating and createdAt; only
 * reason may be absent or null. toJson writes the four names in that fixed order, reusing the same
 * four adapters.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RideReviewByUserDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideReviewByUserDTO>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches 0 to 3 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rating", "reason",
      "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rating")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "reason")

  /**
   * createdAt uses a long adapter, so values above Int.MAX_VALUE, such as 3000000000, are kept.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdAt")

  override fun fromJson(reader: JsonReader): RideReviewByUserDTO {
    var id: String? = null
    var rating: Int? = null
    var reason: StringValue? = null
    var createdAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'id' was null at ${reader.path}")

        // The rating range is not checked; any integer is stored.
        1 -> rating = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'rating' was null at ${reader.path}")

        2 -> reason = nullableStringValueAdapter.fromJson(reader)

        3 -> createdAt = longAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'createdAt' was null at ${reader.path}")

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"r1","rating":5,"createdAt":1} gives reason null; omitting rating throws
    // Required property 'rating' missing even though id and createdAt were read.
    return RideReviewByUserDTO(
        id = id ?:
            throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        rating = rating ?:
            throw JsonDataException("Required property 'rating' missing at ${reader.path}"),
        reason = reason,
        createdAt = createdAt ?:
            throw JsonDataException("Required property 'createdAt' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: RideReviewByUserDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("rating")
    intAdapter.toJson(writer, value.rating)

    writer.name("reason")
    nullableStringValueAdapter.toJson(writer, value.reason)

    writer.name("createdAt")
    longAdapter.toJson(writer, value.createdAt)

    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RideReviewByUserDTO").append(')') }
}
