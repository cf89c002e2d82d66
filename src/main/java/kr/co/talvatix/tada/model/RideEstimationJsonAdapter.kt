/*
 * Converts between a JSON object and RideEstimation through Moshi. fromJson walks the object's
 * keys once, matches each against the options table and stores its value in a local. It builds
 * RideEstimation only after endObject, so required-field checks run once the whole object has been
 * read. toJson writes the nine keys back in a fixed order. The Int and Int32Value adapters are
 * looked up once at construction and reused for every field of their type.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RideEstimationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideEstimation>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep the same order; for example 'distanceMeters' is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minCost", "maxCost",
      "originalMinCost", "originalMaxCost", "originalEstimatedCost", "estimatedCost",
      "distanceMeters", "durationSeconds", "surgePercentage")

  /**
   * Reused for all four Int fields (minCost, maxCost, distanceMeters, durationSeconds), not only
   * for minCost.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "minCost")

  /**
   * Shared by the five Int32Value fields, which are optional, so an absent key leaves the field
   * null.
   */
  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter(Int32Value::class.java, emptySet(), "originalMinCost")

  override fun fromJson(reader: JsonReader): RideEstimation {
    var minCost: Int? = null
    var maxCost: Int? = null
    var originalMinCost: Int32Value? = null
    var originalMaxCost: Int32Value? = null
    var originalEstimatedCost: Int32Value? = null
    var estimatedCost: Int32Value? = null
    var distanceMeters: Int? = null
    var durationSeconds: Int? = null
    var surgePercentage: Int32Value? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required Int that is present but null fails here at once, while an absent key fails
        // later at construction. If a key repeats, the last value read wins because each match
        // overwrites the local.
        0 -> minCost = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'minCost' was null at ${reader.path}")
        1 -> maxCost = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'maxCost' was null at ${reader.path}")
        2 -> originalMinCost = nullableInt32ValueAdapter.fromJson(reader)
        3 -> originalMaxCost = nullableInt32ValueAdapter.fromJson(reader)
        4 -> originalEstimatedCost = nullableInt32ValueAdapter.fromJson(reader)
        5 -> estimatedCost = nullableInt32ValueAdapter.fromJson(reader)
        6 -> distanceMeters = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'distanceMeters' was null at ${reader.path}")
        7 -> durationSeconds = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'durationSeconds' was null at ${reader.path}")
        8 -> surgePercentage = nullableInt32ValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run before skipValue
          // to step past both the key and its value, nested structures included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so reader.path in these messages points at the enclosing
    // object. The first missing property in argument order, starting with minCost, is the one
    // reported.
    return RideEstimation(
        minCost = minCost ?: throw JsonDataException(
            "Required property 'minCost' missing at ${reader.path}"),
        maxCost = maxCost ?: throw JsonDataException(
            "Required property 'maxCost' missing at ${reader.path}"),
        originalMinCost = originalMinCost,
        originalMaxCost = originalMaxCost,
        originalEstimatedCost = originalEstimatedCost,
        estimatedCost = estimatedCost,
        distanceMeters = distanceMeters ?: throw JsonDataException(
            "Required property 'distanceMeters' missing at ${reader.path}"),
        durationSeconds = durationSeconds ?: throw JsonDataException(
            "Required property 'durationSeconds' missing at ${reader.path}"),
        surgePercentage = surgePercentage
    )
  }

  override fun toJson(writer: JsonWriter, value_: RideEstimation?) {
    if (value_ == null) {
      // A null RideEstimation is rejected here; callers that may pass null must use the nullSafe()
      // wrapper.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minCost")
    intAdapter.toJson(writer, value_.minCost)
    writer.name("maxCost")
    intAdapter.toJson(writer, value_.maxCost)
    writer.name("originalMinCost")
    nullableInt32ValueAdapter.toJson(writer, value_.originalMinCost)
    writer.name("originalMaxCost")
    nullableInt32ValueAdapter.toJson(writer, value_.originalMaxCost)
    writer.name("originalEstimatedCost")
    nullableInt32ValueAdapter.toJson(writer, value_.originalEstimatedCost)
    writer.name("estimatedCost")
    nullableInt32ValueAdapter.toJson(writer, value_.estimatedCost)
    writer.name("distanceMeters")
    intAdapter.toJson(writer, value_.distanceMeters)
    writer.name("durationSeconds")
    intAdapter.toJson(writer, value_.durationSeconds)
    writer.name("surgePercentage")
    nullableInt32ValueAdapter.toJson(writer, value_.surgePercentage)
    writer.endObject()
  }

  /**
   * 38 is only the builder's starting capacity; the resulting string
   * 'GeneratedJsonAdapter(RideEstimation)' is 36 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RideEstimation").append(')') }
}
