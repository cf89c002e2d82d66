/*
 * Moshi adapter that maps an Optional to a JSON object with a single "v" member, reading and
 * writing the wrapped value through the adapter for the first type argument.
 */
package kr.co.talvatix.libs.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class OptionalJsonAdapter<V>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<Optional<V?>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("v")

    /**
     * Needs at least one type argument, because types[0] is the type of the wrapped value.
     */
    private val nullableVAnyAdapter: JsonAdapter<V?> = moshi.adapter(types[0],
        setOf(),
        "value")

    override fun fromJson(reader: JsonReader): Optional<V?> {
        var value: V? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "v" appears twice, the later value wins. If "v" is missing, the value
                    // stays null and the result is an empty Optional.
                    value = nullableVAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Optional(value)
    }

    override fun toJson(writer: JsonWriter, value: Optional<V?>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("v")
        // An empty Optional passes null to the element adapter, and whether "v" then appears
        // depends on the writer's null setting.
        nullableVAnyAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Optional")
        append(')')
    }
}
