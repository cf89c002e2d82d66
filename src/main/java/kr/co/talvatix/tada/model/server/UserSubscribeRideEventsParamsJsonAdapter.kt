/*
 * Converts UserSubscribeRideEventsParams to and from a JSON object with a single "rideId" string.
 * Reading collects the value while the object is consumed and builds the result only after
 * endObject. A null or missing rideId raises JsonDataException. Writing always emits that one key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated json adapter
 * @see JsonAdapter
 * @see UserSubscribeRideEventsParams
 * @see toString
 */
class UserSubscribeRideEventsParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSubscribeRideEventsParams>() {
  /**
   * Index 0 is the branch matched in fromJson; any other name gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rideId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(java.lang.String::class.java, kotlin.collections.emptySet(), "rideId")

  override fun fromJson(reader: JsonReader): UserSubscribeRideEventsParams {
    var rideId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          rideId = this.stringAdapter.fromJson(reader)
          // An explicit null fails here, before the object is finished; a repeated key keeps its
          // last value.
          if (rideId == null) throw JsonDataException("Non-null value 'rideId' was null at ${reader.path}")
        }
      }
    }
    reader.endObject()
    // Returns from fromJson as soon as a value was seen; otherwise control falls through to the
    // missing-key error, e.g. for {}.
    rideId?.let{
      return UserSubscribeRideEventsParams(rideId = it)
    }
    throw JsonDataException("Required property 'rideId' missing at ${reader.path}")
  }

  /**
   * A null value is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserSubscribeRideEventsParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("UserSubscribeRideEventsParams").append(')')
  }
}
