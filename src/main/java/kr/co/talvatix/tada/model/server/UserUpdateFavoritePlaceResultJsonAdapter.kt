/*
 * Reads and writes UserUpdateFavoritePlaceResult as a one-key JSON object, leaving the contents of
 * favoritePlace to the FavoritePlaceDTO adapter obtained from Moshi.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.FavoritePlaceDTO

class UserUpdateFavoritePlaceResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdateFavoritePlaceResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favoritePlace")

  private val nullableFavoritePlaceDTOAdapter: JsonAdapter<FavoritePlaceDTO?> =
      moshi.adapter(FavoritePlaceDTO::class.java, emptySet(), "favoritePlace")

  override fun toString(): String = "GeneratedJsonAdapter(UserUpdateFavoritePlaceResult)"

  override fun fromJson(reader: JsonReader): UserUpdateFavoritePlaceResult {
    var favoritePlace: FavoritePlaceDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that the reader steps over the whole unknown value,
          // nested objects included, before the next hasNext check.
          reader.skipValue()
        }
        // There are no required keys, so {} and {"favoritePlace":null} both give a result whose
        // favoritePlace is null.
        0 -> favoritePlace = nullableFavoritePlaceDTOAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserUpdateFavoritePlaceResult(
        favoritePlace = favoritePlace
    )
  }

  override fun toJson(writer: JsonWriter, value: UserUpdateFavoritePlaceResult?) {
    if (value == null) {
      // A null result itself is refused here; callers that may hold null need the nullSafe
      // wrapper.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoritePlace")
    nullableFavoritePlaceDTOAdapter.toJson(writer, value.favoritePlace)
    writer.endObject()
  }
}
