/*
 * Moshi adapter that turns UserGetPaymentMethodWithIssueTokenRequestIdParams into an object with
 * one issueTokenRequestId string, and back. fromJson loops over the members and keeps the last
 * issueTokenRequestId it sees. It skips everything else and fails with JsonDataException if the id
 * is null or absent. toJson refuses a null value and writes the single member.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetPaymentMethodWithIssueTokenRequestIdParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetPaymentMethodWithIssueTokenRequestIdParams>() {
  val options: JsonReader.Options = JsonReader.Options.of("issueTokenRequestId")
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "issueTokenRequestId")
  override fun fromJson(reader: JsonReader): UserGetPaymentMethodWithIssueTokenRequestIdParams {
    // Null marks "not yet seen"; an empty string counts as a present value and passes the required
    // check.
    var _issueTokenRequestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result from stringAdapter is rejected at once, and the reader path goes into the
        // message.
        0 -> _issueTokenRequestId = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'issueTokenRequestId' was null at " +
                  reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"issueTokenRequestId":"abc","x":1} builds an instance with id abc, while {"x":1}
    // throws here.
    return UserGetPaymentMethodWithIssueTokenRequestIdParams(
        _issueTokenRequestId ?: throw JsonDataException("Required property 'issueTokenRequestId' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: UserGetPaymentMethodWithIssueTokenRequestIdParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Exactly one member is written, so the output always has the shape
    // {"issueTokenRequestId":...}.
    writer.name("issueTokenRequestId")
    value.let { result ->
      stringAdapter.toJson(writer, result.issueTokenRequestId)
    }
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetPaymentMethodWithIssueTokenRequestIdParams)"
}
