/*
 * Converts UserGetRideTipPolicyResult to and from a JSON object whose single tipPolicy field is
 * optional, passing that value through a TipPolicy adapter fetched from Moshi once in the
 * constructor. fromJson treats an absent key and an explicit null alike, leaving tipPolicy null,
 * and skips all other names; toJson writes tipPolicy and hands even a null value to the nested
 * adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.TipPolicy

class UserGetRideTipPolicyResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserGetRideTipPolicyResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tipPolicy")

  private val nullableTipPolicyAdapter: JsonAdapter<TipPolicy?> =
      moshi.adapter(TipPolicy::class.java, emptySet(), "tipPolicy")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserGetRideTipPolicyResult").append(')') }

  override fun fromJson(reader: JsonReader): UserGetRideTipPolicyResult {
    var tipPolicy: TipPolicy? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If tipPolicy is duplicated, the last value read is kept.
        0 -> tipPolicy = nullableTipPolicyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetRideTipPolicyResult(
        tipPolicy = tipPolicy
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetRideTipPolicyResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tipPolicy")
    nullableTipPolicyAdapter.toJson(writer, value.tipPolicy)
    writer.endObject()
  }
}
