/*
 * Reads and writes UserGetRideReviewResult as a JSON object with an optional review field, leaving
 * the review's own shape to an adapter that Moshi resolves once at construction. Nothing is
 * required when reading: an empty object, a missing key or "review": null all give a result whose
 * review is null, and unknown names are skipped. toJson writes the review name followed by
 * whatever the nested adapter produces, null included.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.RideReviewByUserDTO

class UserGetRideReviewResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetRideReviewResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("review")

  private val nullableRideReviewByUserDTOAdapter: JsonAdapter<RideReviewByUserDTO?> =
      moshi.adapter(RideReviewByUserDTO::class.java, emptySet(), "review")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserGetRideReviewResult").append(')') }

  override fun fromJson(reader: JsonReader): UserGetRideReviewResult {
    var review: RideReviewByUserDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> review = nullableRideReviewByUserDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetRideReviewResult(
        review = review
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetRideReviewResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("review")
    nullableRideReviewByUserDTOAdapter.toJson(writer, value.review)
    writer.endObject()
  }
}
