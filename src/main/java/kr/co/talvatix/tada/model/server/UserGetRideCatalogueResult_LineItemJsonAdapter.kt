/*
 * Converts a UserGetRideCatalogueResult.LineItem to and from a JSON object using Moshi's streaming
 * API. title and content are required non-null strings, detail is an optional StringValue, and
 * unknown keys are skipped without error.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

class UserGetRideCatalogueResult_LineItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserGetRideCatalogueResult.LineItem>() {

    /**
     * Indices 0, 1 and 2 are the branches of fromJson's when. Reordering this list without
     * changing the branches would send title's value into content.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "content",
            "detail")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    /**
     * Because detail uses a nullable adapter, a JSON null or a missing detail key yields null
     * rather than an error.
     */
    val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "detail")

    override fun fromJson(reader: JsonReader): UserGetRideCatalogueResult.LineItem {
        var title: String? = null
        var content: String? = null
        var detail: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // title and content share stringAdapter. A null value is rejected at once, but an
                // absent key is caught only after endObject.
                0 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'title' was null at ${reader.path}")
                1 -> content = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'content' was null at ${reader.path}")
                2 -> detail = nullableStringValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"title":"A"} gets through the loop, then throws here with "Required
        // property 'content' missing".
        return UserGetRideCatalogueResult.LineItem(
                title = title ?: throw JsonDataException(
                        "Required property 'title' missing at ${reader.path}"),
                content = content ?: throw JsonDataException(
                        "Required property 'content' missing at ${reader.path}"),
                detail = detail
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetRideCatalogueResult.LineItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // detail is handed to nullableStringValueAdapter even when it is null, so that adapter and
        // the writer decide how the null is emitted.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("detail")
        nullableStringValueAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(UserGetRideCatalogueResult.LineItem)"
}
