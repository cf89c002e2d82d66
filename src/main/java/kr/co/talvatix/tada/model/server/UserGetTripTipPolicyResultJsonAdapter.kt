/*
 * Converts UserGetTripTipPolicyResult to and from a JSON object with one optional field,
 * "tipPolicy", whose value is read and written by the TipPolicy adapter. Other names are skipped
 * with their values, so extra fields never fail the read.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.TipPolicy

class UserGetTripTipPolicyResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetTripTipPolicyResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tipPolicy")

  private val nullableTipPolicyAdapter: JsonAdapter<TipPolicy?> = moshi.adapter(TipPolicy::class.java,
      emptySet(), "tipPolicy")

  override fun fromJson(reader: JsonReader): UserGetTripTipPolicyResult {
    // Left null when "tipPolicy" is absent; a JSON null gives the same result, as no check
    // follows.
    var tipPolicy: TipPolicy? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tipPolicy = nullableTipPolicyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetTripTipPolicyResult(
        tipPolicy = tipPolicy
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetTripTipPolicyResult?) {
    // The result object itself may not be null, only its tipPolicy.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tipPolicy")
    nullableTipPolicyAdapter.toJson(writer, value.tipPolicy)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetTripTipPolicyResult)"
}
