/*
 * Converts enum values to and from JSON strings with Moshi. It uses each constant's @Json name
 * when present and its declared name otherwise. The init block builds a names array parallel to
 * the constants, so writing can index it by ordinal. Reading uses JsonReader.Options built from
 * the same array, so selectString yields the matching constant's index. FACTORY supplies this
 * adapter for any type whose raw class is an enum.
 */
package app.json.adapters

import java.lang.reflect.Type
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Json

import com.squareup.moshi.Types

internal class EnumJsonAdapter<T : Enum<*>> private constructor(private val enumType: Class<T>) :
    JsonAdapter<T>() {
    private val constants: Array<T>
    private val names: Array<String>
    private val options: JsonReader.Options

    init {
        try {
            // enumConstants come in declaration order, so position i matches ordinal i, which
            // toJson depends on.
            constants = enumType.enumConstants as Array<T>
            names = Array(constants.size) { i ->
                val constant: T = constants[i]
                val annotation: Json? = enumType.getField(constant.name).getAnnotation(Json::class.java)
                annotation?.name ?: constant.name
            }
            options = JsonReader.Options.of(*names)
        } catch (e: NoSuchFieldException) {
            throw AssertionError("Missing field in ${enumType.name}", e)
        }
    }

    // Unknown names are skipped and read as null
    override fun fromJson(reader: JsonReader): T? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<T>()
        }
        val index = reader.selectString(options)
        if (index != -1) {
            return constants[index]
        }
        // selectString does not consume an unmatched string, so it is read here to advance the
        // reader.
        reader.nextString()
        return null
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(names[value.ordinal])
        }
    }

    override fun toString(): String {
        return "JsonAdapter(${enumType.name})"
    }

    companion object {
        @JvmField
        val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation?>?, moshi: Moshi?): JsonAdapter<*>? {
                val rawType: Class<*> = Types.getRawType(type)
                // Returning null lets Moshi try other factories for non-enum types.
                return if (!rawType.isEnum) {
                    null
                } else EnumJsonAdapter(rawType as Class<Enum<*>>)
            }
        }
    }
}
