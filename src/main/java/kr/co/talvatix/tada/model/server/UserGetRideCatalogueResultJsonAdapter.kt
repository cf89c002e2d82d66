/*
 * Turns a JSON object into a UserGetRideCatalogueResult and back, one key at a time, using Moshi's
 * streaming reader and writer. The options table decides which local each key fills, and the three
 * delegate adapters convert the values. fromJson builds the result only after the whole object has
 * been read. rideType, name, description and lines must be present and non-null, while image may
 * be absent or null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.Image

class UserGetRideCatalogueResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserGetRideCatalogueResult>() {

    /**
     * Order matters here: selectName returns a key's index in this list, so "lines" yields 4 and
     * lands in the 4 branch of fromJson, and inserting a name would shift every later index.
     */
    val options: JsonReader.Options = JsonReader.Options.of("rideType",
            "image", "name", "description", "lines")

    /**
     * One String adapter serves rideType, name and description alike, because all three are plain
     * Strings with no qualifier annotations.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "rideType")

    val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
            emptySet(), "image")

    val listOfLineItemAdapter: JsonAdapter<List<UserGetRideCatalogueResult.LineItem>> =
            moshi.adapter<List<UserGetRideCatalogueResult.LineItem>>(Types.newParameterizedType(
            List::class.java, UserGetRideCatalogueResult.LineItem::class.java), emptySet(),
            "lines")

    override fun fromJson(reader: JsonReader): UserGetRideCatalogueResult {
        var rideType: String? = null
        var image: Image? = null
        var name: String? = null
        var description: String? = null
        var lines: List<UserGetRideCatalogueResult.LineItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A rideType that is present but null fails right here, before the rest of the
                // object is read. An absent rideType fails only after endObject.
                0 -> rideType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'rideType' was null at ${reader.path}")
                // There is no elvis check here, so an image that is JSON null and one that is
                // missing both end up as null in the result.
                1 -> image = nullableImageAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'name' was null at ${reader.path}")
                3 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'description' was null at ${reader.path}")
                4 -> lines = listOfLineItemAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'lines' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is skipped, nested objects or arrays included, which leaves
                    // the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in source order, so if both rideType and lines are
        // missing, the error names rideType.
        return UserGetRideCatalogueResult(
                rideType = rideType ?: throw JsonDataException(
                        "Required property 'rideType' missing at ${reader.path}"),
                image = image,
                name = name ?: throw JsonDataException(
                        "Required property 'name' missing at ${reader.path}"),
                description = description ?: throw JsonDataException(
                        "Required property 'description' missing at ${reader.path}"),
                lines = lines ?: throw JsonDataException(
                        "Required property 'lines' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetRideCatalogueResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideType")
        stringAdapter.toJson(writer, value.rideType)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("lines")
        listOfLineItemAdapter.toJson(writer, value.lines)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetRideCatalogueResult)"
}
