/*
 * Converts a favorite-place request between a JSON object with the keys type, name and location
 * and a UserCreateFavoritePlaceParams value. Each key is handled by a nested adapter that is
 * looked up from Moshi once, at construction, and reused by every call. Reading collects values
 * key by key and builds the result only after endObject. Writing emits the three keys in a fixed
 * order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.model.StringValue

class UserCreateFavoritePlaceParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCreateFavoritePlaceParams>() {

    /**
     * The index order here matches the when branches in fromJson: selectName returns 0 for type, 1
     * for name, 2 for location and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name",
            "location")

    private val nullableTypeAdapter: JsonAdapter<FavoritePlaceDTO.Type?> =
            moshi.adapter(FavoritePlaceDTO.Type::class.java, emptySet(), "type")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "name")

    private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
            moshi.adapter(AddressedLocation::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): UserCreateFavoritePlaceParams {
        // A key that never appears leaves its property null. If a key repeats, the later value
        // overwrites the earlier one.
        var type: FavoritePlaceDTO.Type? = null
        var name: StringValue? = null
        var location: AddressedLocation? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableTypeAdapter.fromJson(reader)
                1 -> name = nullableStringValueAdapter.fromJson(reader)
                2 -> location = nullableAddressedLocationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserCreateFavoritePlaceParams(
                type = type,
                name = name,
                location = location
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCreateFavoritePlaceParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("name")
        nullableStringValueAdapter.toJson(writer, value.name)
        writer.name("location")
        nullableAddressedLocationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    /**
     * The 51 reserved characters fit the text exactly: 21 for the prefix, 29 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UserCreateFavoritePlaceParams").append(')')
    }
}
