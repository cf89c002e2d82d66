/*
 * Converts RideAvailabilityIssue to and from a JSON object through Moshi. fromJson matches names
 * against the options table, collects the five fields in locals and builds the issue after the
 * object closes. toJson writes every field in the same order. Only message and title are required.
 * Unknown names are skipped.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.RideAvailabilityIssue.Button
import kr.co.talvatix.tada.model.RideAvailabilityIssue.Type2

class RideAvailabilityIssueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideAvailabilityIssue>() {
    /**
     * Branch numbers in fromJson depend on this order; for example, "image" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "message", "title",
            "image", "button")

    private val nullableTypeAdapter: JsonAdapter<Type2?> = moshi.adapter(Type2::class.java,
            emptySet(), "type")

    /**
     * This String adapter handles both message and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
            emptySet(), "image")

    private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
            emptySet(), "button")

    /**
     * Locals start as null so that a missing message or title can be detected once the object has
     * been read.
     */
    override fun fromJson(reader: JsonReader): RideAvailabilityIssue {
        var type: Type2? = null
        var message: String? = null
        var title: String? = null
        var image: Image? = null
        var button: Button? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name.
                    reader.skipValue()
                }
                0 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null message fails right away, and an absent one fails only
                    // after endObject.
                    message = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'message' was null at " + reader.path)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'title' was null at " + reader.path)
                }
                3 -> {
                    image = nullableImageAdapter.fromJson(reader)
                }
                4 -> {
                    // Button is decoded by Moshi's adapter for RideAvailabilityIssue.Button, which
                    // requires its name.
                    button = nullableButtonAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // If message or title was never set, this throws, with the path of the closed object.
        return RideAvailabilityIssue(
                type = type,
                message = message ?: throw JsonDataException("Required property 'message' missing at " + reader.path),
                title = title ?: throw JsonDataException("Required property 'title' missing at " + reader.path),
                image = image,
                button = button
        )
    }

    /**
     * A null issue throws, and nullSafe() is needed to write null. Null type, image or button
     * values are passed to their adapters rather than dropped.
     */
    override fun toJson(writer: JsonWriter, value_: RideAvailabilityIssue?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "RideAvailabilityIssue" + ")")
    }
}
