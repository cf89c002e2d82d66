/*
 * Converts UserListAlternativeRideTypesResult to and from a JSON object whose alternativeTypes key
 * holds an array. A List adapter built from Types.newParameterizedType handles the array and
 * decodes each element as an AlternativeRideType. This adapter itself only checks that the key
 * exists and is not null. toJson writes the list back under the same single key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class UserListAlternativeRideTypesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserListAlternativeRideTypesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alternativeTypes")

  /**
   * Building the parameterized List<AlternativeRideType> type keeps the element type at runtime,
   * which a plain List::class.java lookup would lose.
   */
  private val listOfAlternativeRideTypeAdapter:
      JsonAdapter<List<UserListAlternativeRideTypesResult.AlternativeRideType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserListAlternativeRideTypesResult.AlternativeRideType::class.java), emptySet(),
      "alternativeTypes")

  override fun fromJson(reader: JsonReader): UserListAlternativeRideTypesResult {
    var alternativeTypes: List<UserListAlternativeRideTypesResult.AlternativeRideType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array passes and yields an empty list; {"alternativeTypes":null} fails here,
          // and {} fails at the required-property check.
          alternativeTypes = listOfAlternativeRideTypeAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'alternativeTypes' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListAlternativeRideTypesResult(
        alternativeTypes = alternativeTypes ?: throw JsonDataException("Required property 'alternativeTypes' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserListAlternativeRideTypesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alternativeTypes")
    listOfAlternativeRideTypeAdapter.toJson(writer, value.alternativeTypes)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("UserListAlternativeRideTypesResult)")
  }
}
