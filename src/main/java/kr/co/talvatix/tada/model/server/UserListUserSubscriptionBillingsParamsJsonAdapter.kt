/*
 * Converts UserListUserSubscriptionBillingsParams to and from a JSON object with the single
 * optional key unexpiredOnly, decoded through a BoolValue adapter from Moshi. A missing key yields
 * params whose unexpiredOnly is null, and unrecognized keys are skipped.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.BoolValue

public class UserListUserSubscriptionBillingsParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserListUserSubscriptionBillingsParams>() {
  /**
   * A single-entry table, so selectName returns 0 for unexpiredOnly and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unexpiredOnly")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
      moshi.adapter(BoolValue::class.java, emptySet(), "unexpiredOnly")

  override fun toString(): String =
      "GeneratedJsonAdapter(UserListUserSubscriptionBillingsParams)"

  override fun fromJson(reader: JsonReader): UserListUserSubscriptionBillingsParams {
    var unexpiredOnly: BoolValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // If unexpiredOnly appears more than once, the last value read is the one kept.
        0 -> unexpiredOnly = nullableBoolValueAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListUserSubscriptionBillingsParams(unexpiredOnly)
  }

  override fun toJson(writer: JsonWriter, value: UserListUserSubscriptionBillingsParams?) {
    // A null params object throws, so wrap this adapter with nullSafe to allow null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unexpiredOnly")
    nullableBoolValueAdapter.toJson(writer, value.unexpiredOnly)
    writer.endObject()
  }
}
