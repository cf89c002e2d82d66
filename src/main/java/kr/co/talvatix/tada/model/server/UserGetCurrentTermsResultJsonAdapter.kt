/*
 * Converts UserGetCurrentTermsResult to and from JSON with Moshi. fromJson reads termsEntries
 * through a parameterized List adapter, acceptToken through a String adapter and the banner body
 * through a nullable StringValue adapter, skipping unknown keys. After endObject it requires both
 * termsEntries and acceptToken. toJson refuses a null result and writes the three keys in
 * declaration order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.TermsEntry

internal class UserGetCurrentTermsResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserGetCurrentTermsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("termsEntries", "acceptToken",
      "marketingAgreementEventBannerBody")

  /**
   * Types.newParameterizedType builds List<TermsEntry> as a runtime type, so Moshi resolves a list
   * adapter that decodes each element as TermsEntry.
   */
  private val listOfTermsEntryAdapter: JsonAdapter<List<TermsEntry>> =
      moshi.adapter<List<TermsEntry>>(Types.newParameterizedType(List::class.java,
      TermsEntry::class.java), emptySet(), "termsEntries")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "acceptToken")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(),
      "marketingAgreementEventBannerBody")

  public override fun fromJson(reader: JsonReader): UserGetCurrentTermsResult {
    var termsEntries: List<TermsEntry>? = null
    var acceptToken: String? = null
    var marketingAgreementEventBannerBody: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list fails here, while an empty array [] is accepted and yields an
        // empty list.
        0 -> termsEntries = listOfTermsEntryAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'termsEntries' was null at ${reader.path}")
        1 -> acceptToken = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'acceptToken' was null at ${reader.path}")
        // The banner body may be absent or null without error.
        2 -> marketingAgreementEventBannerBody = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"termsEntries":[]} with no acceptToken passes the loop and then throws "Required
    // property 'acceptToken' missing" here; the optional banner body never triggers this check.
    return UserGetCurrentTermsResult(
        termsEntries = termsEntries ?: throw JsonDataException(
            "Required property 'termsEntries' missing at ${reader.path}"),
        acceptToken = acceptToken ?: throw JsonDataException(
            "Required property 'acceptToken' missing at ${reader.path}"),
        marketingAgreementEventBannerBody = marketingAgreementEventBannerBody)
  }

  public override fun toJson(writer: JsonWriter, value: UserGetCurrentTermsResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("termsEntries")
    // The list adapter writes each TermsEntry in list order as a JSON array.
    listOfTermsEntryAdapter.toJson(writer, value.termsEntries)
    writer.name("acceptToken")
    stringAdapter.toJson(writer, value.acceptToken)
    writer.name("marketingAgreementEventBannerBody")
    nullableStringValueAdapter.toJson(writer, value.marketingAgreementEventBannerBody)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(50) {
        append("GeneratedJsonAdapter(").append("UserGetCurrentTermsResult").append(')') }
}
