/*
 * Converts UserListUserSubscriptionBillingsResult to and from JSON whose one required key,
 * billings, holds an array of UserSubscriptionBillingDTO. fromJson keeps billings in a nullable
 * local, so once the object closes it can detect a missing key and throw JsonDataException. An
 * explicit null is rejected as soon as it is read. toJson writes the list under the same name.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.UserSubscriptionBillingDTO

import com.squareup.moshi.Types

public class UserListUserSubscriptionBillingsResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserListUserSubscriptionBillingsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("billings")

  /**
   * A parameterized List type lets Moshi supply a list adapter that decodes each element as
   * UserSubscriptionBillingDTO.
   */
  private val listOfUserSubscriptionBillingDTOAdapter:
      JsonAdapter<List<UserSubscriptionBillingDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserSubscriptionBillingDTO::class.java),
      emptySet(), "billings")

  override fun toString(): String =
      "GeneratedJsonAdapter(UserListUserSubscriptionBillingsResult)"

  override fun fromJson(reader: JsonReader): UserListUserSubscriptionBillingsResult {
    var billings: List<UserSubscriptionBillingDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          billings = listOfUserSubscriptionBillingDTOAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'billings' was null at ${reader.path}")
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array passes both null checks and yields a result with an empty billings list.
    return UserListUserSubscriptionBillingsResult(billings ?:
        throw JsonDataException("Required property 'billings' missing at ${reader.path}"))
  }

  override fun toJson(writer: JsonWriter, value: UserListUserSubscriptionBillingsResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("billings")
    listOfUserSubscriptionBillingDTOAdapter.toJson(writer, value.billings)
    writer.endObject()
  }
}
