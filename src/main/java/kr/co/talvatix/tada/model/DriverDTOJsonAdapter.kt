/*
 * Converts DriverDTO to and from a JSON object with Moshi. fromJson walks the object's names once,
 * matching each to its position in the options table, parsing it with the adapter for its type and
 * holding it in a local. After the object closes, it builds the DTO and fails if a required field
 * never came. toJson writes the eight fields in a fixed order. The sub-adapters are fetched from
 * Moshi once, at construction, and reused on every call.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DriverDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DriverDTO>() {
  /**
   * Positions here are the indexes selectName returns in fromJson: 0 is id, 5 is createdAt and 7
   * is rating. Reordering this list without the when branches would put values in the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "name",
      "phoneNumber", "profileUrl", "createdAt", "agency", "rating")

  /**
   * Created with the name id, this one adapter also serves email, name, phoneNumber and
   * profileUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdAt")

  private val nullableDriverAgencyDTOAdapter: JsonAdapter<DriverAgencyDTO?> =
      moshi.adapter(DriverAgencyDTO::class.java, emptySet(), "agency")

  private val nullableDoubleValueAdapter: JsonAdapter<DoubleValue?> =
      moshi.adapter(DoubleValue::class.java, emptySet(), "rating")

  public override fun fromJson(reader: JsonReader): DriverDTO {
    var id: String? = null
    var email: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var profileUrl: String? = null
    var createdAt: Long? = null
    var agency: DriverAgencyDTO? = null
    var rating: DoubleValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null id fails at once with the current path; a missing id is caught only
        // after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        1 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'phoneNumber' was null at ${reader.path}")
        4 -> profileUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'profileUrl' was null at ${reader.path}")
        5 -> createdAt = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'createdAt' was null at ${reader.path}")
        // agency and rating may be null or absent; either way they stay null in the DTO.
        6 -> agency = nullableDriverAgencyDTOAdapter.fromJson(reader)
        7 -> rating = nullableDoubleValueAdapter.fromJson(reader)
        -1 -> {
          // An unknown name is skipped together with its whole value, nested objects included, so
          // extra fields in the input do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in the order id, email, name, phoneNumber, profileUrl,
    // createdAt, so with email and name both absent the error names email. The path is read after
    // endObject, so it points at the object, not a field.
    return DriverDTO(
      id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
      email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
      name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
      phoneNumber = phoneNumber ?: throw JsonDataException(
          "Required property 'phoneNumber' missing at ${reader.path}"),
      profileUrl = profileUrl ?: throw JsonDataException(
          "Required property 'profileUrl' missing at ${reader.path}"),
      createdAt = createdAt ?: throw JsonDataException(
          "Required property 'createdAt' missing at ${reader.path}"),
      agency = agency,
      rating = rating,
    )
  }

  public override fun toJson(writer: JsonWriter, value: DriverDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null agency or rating keeps its name in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("profileUrl")
    stringAdapter.toJson(writer, value.profileUrl)
    writer.name("createdAt")
    longAdapter.toJson(writer, value.createdAt)
    writer.name("agency")
    nullableDriverAgencyDTOAdapter.toJson(writer, value.agency)
    writer.name("rating")
    nullableDoubleValueAdapter.toJson(writer, value.rating)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DriverDTO").append(')') }
}
