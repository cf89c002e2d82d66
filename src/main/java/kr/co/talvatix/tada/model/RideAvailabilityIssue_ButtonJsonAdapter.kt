/*
 * Converts RideAvailabilityIssue.Button to and from a JSON object through Moshi. fromJson requires
 * name and treats deepLink as optional. toJson writes both names in order. Unknown names are
 * skipped.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.RideAvailabilityIssue.Button

class RideAvailabilityIssue_ButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Button>() {
    /**
     * The position of each name in this list gives the branch number in fromJson: name is 0 and
     * deepLink is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deepLink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "deepLink")

    override fun fromJson(reader: JsonReader): Button {
        var name: String? = null
        var deepLink: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null name fails right away, and an absent one fails in the constructor
                    // call below.
                    name = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'name' was null at " + reader.path)
                }
                1 -> {
                    // A JSON null for deepLink and an absent deepLink both give null.
                    deepLink = nullableStringValueAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Built only after endObject, so the error for a missing name shows the path after the
        // object.
        return Button(
                name = name ?: throw JsonDataException("Required property 'name' missing at " + reader.path),
                deepLink = deepLink
        )
    }

    /**
     * Writing a null Button throws unless the adapter is wrapped with nullSafe(). A null deepLink
     * is passed to its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Button?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("deepLink")
        nullableStringValueAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "RideAvailabilityIssue.Button" + ")")
    }
}
