/*
 * Converts UserListRideExtraPaymentsResult to and from a JSON object with one required key,
 * extraPayments. Each list element is handled by the adapter Moshi supplies for
 * RideExtraPaymentDTO, so this class only handles the outer object and list. fromJson skips
 * unknown keys, and toJson writes the list back under the same key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class
UserListRideExtraPaymentsResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserListRideExtraPaymentsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("extraPayments")

  // The parameterized type describes List<RideExtraPaymentDTO>, so Moshi builds a list adapter
  // that converts each element with the element type's adapter.
  private val listOfRideExtraPaymentDTOAdapter:
      JsonAdapter<List<UserListRideExtraPaymentsResult.RideExtraPaymentDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserListRideExtraPaymentsResult.RideExtraPaymentDTO::class.java), emptySet(), "extraPayments")

  // Returns an object or throws, never null, even though the return type allows it.
  override fun fromJson(reader: JsonReader): UserListRideExtraPaymentsResult? {
    var extraPayments: List<UserListRideExtraPaymentsResult.RideExtraPaymentDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list, while JSON null throws here. An absent key throws
        // after the object is read.
        0 -> extraPayments = listOfRideExtraPaymentDTOAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'extraPayments' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListRideExtraPaymentsResult(
        extraPayments = extraPayments ?: throw JsonDataException(
            "Required property 'extraPayments' missing at ${reader.path}")
    )
  }

  // A null result object throws instead of writing JSON null.
  override fun toJson(writer: JsonWriter, value_: UserListRideExtraPaymentsResult?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extraPayments")
    listOfRideExtraPaymentDTOAdapter.toJson(writer, value_.extraPayments)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserListRideExtraPaymentsResult)"
}
