/*
 * Converts UserSendRideReceiptParams to and from a JSON object with a single "rideId" string,
 * using Moshi's streaming reader and writer. Reading fills a local variable field by field and
 * builds the object only after the whole object has been consumed. A null or missing rideId is
 * rejected with JsonDataException. Writing always emits exactly that one key.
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
 * @see UserSendRideReceiptParams
 * @see toString
 */
class UserSendRideReceiptParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserSendRideReceiptParams>() {
  /**
   * Index 0 here is the branch number fromJson matches on; selectName returns -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rideId")

  /**
   * Looked up once at construction and reused for every read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(java.lang.String::class.java, kotlin.collections.emptySet(), "rideId")

  override fun fromJson(reader: JsonReader): UserSendRideReceiptParams {
    var rideId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          // Unknown keys are dropped with their values, so {"rideId":"r1","extra":5} still decodes
          // to rideId "r1".
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          rideId = this.stringAdapter.fromJson(reader)
          // An explicit {"rideId":null} fails here, before the object is finished; a key given
          // twice keeps its last value.
          if (rideId == null) throw JsonDataException("Non-null value 'rideId' was null at ${reader.path}")
        }
      }
    }
    reader.endObject()
    rideId?.let{
      return UserSendRideReceiptParams(
              rideId = it
      )
    }

    // Reached only when the key never appeared, e.g. for {}.
    throw JsonDataException("Required property 'rideId' missing at ${reader.path}")
  }

  override fun toJson(writer: JsonWriter, value: UserSendRideReceiptParams?) {
    // A null value is refused here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.endObject()
  }

  /**
   * The number only sets the builder's starting capacity; the returned text does not depend on it.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("UserSendRideReceiptParams").append(')')
  }
}
