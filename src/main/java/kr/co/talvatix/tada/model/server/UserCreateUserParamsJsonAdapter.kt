/*
 * Converts UserCreateUserParams to and from a JSON object with eight fixed keys, using per-type
 * adapters obtained once from the Moshi instance passed to the constructor. fromJson matches each
 * key against the options table and reads its value with the adapter for its type into a nullable
 * local. It builds the object only after the closing brace is consumed, so keys may arrive in any
 * order. toJson writes all eight keys in the table's order. Only trackingIdentifiers may be null
 * or absent; every other key must be present and non-null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.TrackingIdentifiers

class UserCreateUserParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserCreateUserParams>() {
  /**
   * The order here fixes the index that selectName returns, so the when branches in fromJson must
   * keep the same numbering; inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "password",
      "verifiedPhoneNumberToken", "trackingIdentifiers", "acceptToken", "acceptingTermsIds",
      "shouldApplyMarketingAgreementEvent")

  /**
   * Shared by all five string fields; the name argument is the first field that uses it, not a
   * restriction to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val nullableTrackingIdentifiersAdapter: JsonAdapter<TrackingIdentifiers?> =
      moshi.adapter<TrackingIdentifiers?>(TrackingIdentifiers::class.java, emptySet(),
      "trackingIdentifiers")

  /**
   * Built from a parameterized List<String> type so Moshi supplies a list adapter whose elements
   * are read as strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "acceptingTermsIds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "shouldApplyMarketingAgreementEvent")

  override fun fromJson(reader: JsonReader): UserCreateUserParams {
    // Locals start as null so that absence can be detected after the loop; a repeated key
    // overwrites the earlier value, so the last occurrence wins.
    var name: String? = null
    var email: String? = null
    var password: String? = null
    var verifiedPhoneNumberToken: String? = null
    var trackingIdentifiers: TrackingIdentifiers? = null
    var acceptToken: String? = null
    var acceptingTermsIds: List<String>? = null
    var shouldApplyMarketingAgreementEvent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for a required field fails at once, and the message carries
            // the path of the offending value.
            name = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
          }
        1 -> {
            email = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
          }
        2 -> {
            password = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'password' was null at ${reader.path}")
          }
        3 -> {
            verifiedPhoneNumberToken = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'verifiedPhoneNumberToken' was null at ${reader.path}")
          }
        // There is no null check here, so both a JSON null and an absent key leave
        // trackingIdentifiers null.
        4 -> trackingIdentifiers = nullableTrackingIdentifiersAdapter.fromJson(reader)
        5 -> {
            acceptToken = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'acceptToken' was null at ${reader.path}")
          }
        6 -> {
            acceptingTermsIds = listOfStringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'acceptingTermsIds' was null at ${reader.path}")
          }
        7 -> {
            shouldApplyMarketingAgreementEvent = booleanAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'shouldApplyMarketingAgreementEvent' was null at ${reader.path}")
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // selectName leaves an unmatched name unread, so the name is skipped before its value;
            // unknown keys are therefore ignored instead of failing the parse.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Missing required keys are only detected here, after endObject, so reader.path names the
    // enclosing object rather than the field; for example, a body without acceptToken throws the
    // acceptToken missing message.
    return UserCreateUserParams(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
        password = password
            ?: throw JsonDataException("Required property 'password' missing at ${reader.path}"),
        verifiedPhoneNumberToken = verifiedPhoneNumberToken
            ?: throw JsonDataException("Required property 'verifiedPhoneNumberToken' missing at ${reader.path}"),
        trackingIdentifiers = trackingIdentifiers,
        acceptToken = acceptToken
            ?: throw JsonDataException("Required property 'acceptToken' missing at ${reader.path}"),
        acceptingTermsIds = acceptingTermsIds
            ?: throw JsonDataException("Required property 'acceptingTermsIds' missing at ${reader.path}"),
        shouldApplyMarketingAgreementEvent = shouldApplyMarketingAgreementEvent
            ?: throw JsonDataException("Required property 'shouldApplyMarketingAgreementEvent' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserCreateUserParams?) {
    // Null is rejected rather than written as JSON null; callers that need null support wrap this
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("verifiedPhoneNumberToken")
    stringAdapter.toJson(writer, value.verifiedPhoneNumberToken)
    writer.name("trackingIdentifiers")
    // A null trackingIdentifiers is handed to the nullable adapter; every other field goes through
    // an adapter for a non-null type.
    nullableTrackingIdentifiersAdapter.toJson(writer, value.trackingIdentifiers)
    writer.name("acceptToken")
    stringAdapter.toJson(writer, value.acceptToken)
    writer.name("acceptingTermsIds")
    listOfStringAdapter.toJson(writer, value.acceptingTermsIds)
    writer.name("shouldApplyMarketingAgreementEvent")
    booleanAdapter.toJson(writer, value.shouldApplyMarketingAgreementEvent)
    writer.endObject()
  }

  /**
   * Yields GeneratedJsonAdapter(UserCreateUserParams); the 40 is only the builder's initial
   * capacity, and the builder grows as needed.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserCreateUserParams").append(')') }
}
