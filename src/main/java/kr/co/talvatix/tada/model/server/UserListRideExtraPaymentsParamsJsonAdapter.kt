/*
 * Converts UserListRideExtraPaymentsParams to and from a JSON object with the single required key
 * rideId. fromJson skips unknown keys and throws if rideId is null or absent, and toJson writes
 * rideId back.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserListRideExtraPaymentsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserListRideExtraPaymentsParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rideId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rideId")

  /**
   * Although the return type is nullable, this method either returns an object or throws; it never
   * returns null.
   */
  override fun fromJson(reader: JsonReader): UserListRideExtraPaymentsParams? {
    var rideId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'rideId' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key's value, nested content included, so reading continues at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListRideExtraPaymentsParams(
        rideId = rideId ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserListRideExtraPaymentsParams?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value_.rideId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserListRideExtraPaymentsParams)"
}
