/*
 * Reads and writes a UserCreateFavoritePlaceResult as a JSON object with one favoritePlace key.
 * The nested value goes to a FavoritePlaceDTO adapter obtained from Moshi when this adapter is
 * built. Unrecognized keys are skipped, so extra fields sent alongside favoritePlace do not break
 * parsing.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.FavoritePlaceDTO

class UserCreateFavoritePlaceResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCreateFavoritePlaceResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("favoritePlace")

    private val nullableFavoritePlaceDTOAdapter: JsonAdapter<FavoritePlaceDTO?> =
            moshi.adapter(FavoritePlaceDTO::class.java, emptySet(), "favoritePlace")

    override fun fromJson(reader: JsonReader): UserCreateFavoritePlaceResult {
        // Stays null when the key is absent, which the result type allows, so an empty object
        // parses to a result with no favorite place.
        var favoritePlace: FavoritePlaceDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> favoritePlace = nullableFavoritePlaceDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserCreateFavoritePlaceResult(
                favoritePlace = favoritePlace
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCreateFavoritePlaceResult?) {
        // A null passed straight in stops with this exception before anything is written; nullable
        // values must be routed through nullSafe() instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favoritePlace")
        nullableFavoritePlaceDTOAdapter.toJson(writer, value.favoritePlace)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UserCreateFavoritePlaceResult").append(')')
    }
}
