/*
 * Reads and writes UserGetUserStatusResult.HomeBanner JSON objects with the keys url, title and
 * logKey. A single String delegate serves both url and title, which must be present and non-null,
 * while logKey is optional and goes through a nullable StringValue delegate. Unknown keys are
 * skipped, and the banner is built only after the closing brace.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult.HomeBanner

class UserGetUserStatusResult_HomeBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeBanner>() {
    /**
     * Indices 0, 1 and 2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "logKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "logKey")

    override fun toString(): String =
            buildString(55) { append("GeneratedJsonAdapter(").append("UserGetUserStatusResult.HomeBanner").append(')') }

    /**
     * Example: {"url":"u","title":null} throws "Non-null value 'title' was null" while the object
     * is still being read, {"url":"u"} throws "Required property 'title' missing" after endObject,
     * and {"url":"u","title":"t","x":1} yields a HomeBanner with a null logKey.
     */
    override fun fromJson(reader: JsonReader): HomeBanner {
        var _reader = reader
        var url: String? = null
        var title: String? = null
        var logKey: StringValue? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(_reader)
                        ?: throw JsonDataException("Non-null value 'url' was null at ${_reader.path}")
                }
                1 -> {
                    title = stringAdapter.fromJson(_reader)
                        ?: throw JsonDataException("Non-null value 'title' was null at ${_reader.path}")
                }
                2 -> {
                    logKey = nullableStringValueAdapter.fromJson(_reader)
                }
            }
        }
        _reader.endObject()

        return HomeBanner(
            url = url ?: throw JsonDataException("Required property 'url' missing at ${_reader.path}"),
            title = title ?: throw JsonDataException("Required property 'title' missing at ${_reader.path}"),
            logKey = logKey)
    }

    /**
     * Rejects a null banner unless the caller wraps the adapter with nullSafe(). It then writes
     * url, title and logKey in that order.
     */
    override fun toJson(writer: JsonWriter, value: HomeBanner?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("logKey")
        nullableStringValueAdapter.toJson(writer, value.logKey)
        writer.endObject()
    }
}
