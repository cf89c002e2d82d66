/*
 * Maps UserUpdateFavoritePlaceParams to and from a JSON object with favoritePlaceId, name and
 * location. fromJson collects each known key into a local variable and skips the others. It
 * constructs the object after endObject, so keys may arrive in any order. toJson writes the three
 * keys in declaration order and hands name and location to their own adapters.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.StringValue

class UserUpdateFavoritePlaceParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdateFavoritePlaceParams>() {
  /**
   * Index order matters: selectName yields 0 for favoritePlaceId, 1 for name and 2 for location,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("favoritePlaceId", "name", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "favoritePlaceId")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "name")

  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
      moshi.adapter(AddressedLocation::class.java, emptySet(), "location")

  override fun toString(): String = "GeneratedJsonAdapter(UserUpdateFavoritePlaceParams)"

  override fun fromJson(reader: JsonReader): UserUpdateFavoritePlaceParams {
    var favoritePlaceId: String? = null
    var name: StringValue? = null
    var location: AddressedLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here fails at once with the path of the value, for example $.favoritePlaceId
        // for a top-level object, instead of reaching the missing-key check after endObject.
        0 -> favoritePlaceId =
            stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'favoritePlaceId' was null at ${reader.path}")
        1 -> name = nullableStringValueAdapter.fromJson(reader)
        // A null or absent name or location stays null, and a repeated key keeps its last value.
        2 -> location = nullableAddressedLocationAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserUpdateFavoritePlaceParams(
        favoritePlaceId = favoritePlaceId ?: throw JsonDataException(
            "Required property 'favoritePlaceId' missing at ${reader.path}"),
        name = name,
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, value: UserUpdateFavoritePlaceParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoritePlaceId")
    stringAdapter.toJson(writer, value.favoritePlaceId)
    writer.name("name")
    nullableStringValueAdapter.toJson(writer, value.name)
    writer.name("location")
    nullableAddressedLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
