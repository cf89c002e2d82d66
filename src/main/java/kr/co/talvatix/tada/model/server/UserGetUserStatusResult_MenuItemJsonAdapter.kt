/*
 * Reads and writes UserGetUserStatusResult.MenuItem JSON objects, where url must be a present,
 * non-null string and description is an optional StringValue. Unknown keys are skipped, and the
 * item is built only after the object closes.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult.MenuItem

class UserGetUserStatusResult_MenuItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItem>() {

    /**
     * Index 0 is url and index 1 is description, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "description")

    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(").append("UserGetUserStatusResult.MenuItem").append(')')
        }

    /**
     * Written as an expression, so the MenuItem built at the end of the let block is the returned
     * value. The loop body is a single when without braces, so each pass reads exactly one key.
     * Example: {"url":"x","extra":1} yields MenuItem(url = "x", description = null), while
     * {"description":null} throws "Required property 'url' missing".
     */
    override fun fromJson(reader: JsonReader): MenuItem = reader.let { _reader ->
        var url: String? = null
        var description: StringValue? = null

        _reader.beginObject()
        while (_reader.hasNext())
            when (_reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(_reader)
                    ?: throw JsonDataException("Non-null value 'url' was null at ${_reader.path}")
                1 -> description = nullableStringValueAdapter.fromJson(_reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        _reader.endObject()
        MenuItem(
            url = url ?: throw JsonDataException("Required property 'url' missing at ${_reader.path}"),
            description = description
        )
    }

    /**
     * Fails on a null item, then writes url followed by description.
     */
    override fun toJson(writer: JsonWriter, value: MenuItem?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to " +
                "write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("description")
        nullableStringValueAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
