/*
 * Converts RideType objects to and from JSON objects through Moshi, passing each property to an
 * adapter that the constructor takes from the given Moshi instance. fromJson reads keys in any
 * order into local nullable variables, then checks the required ones once the object is closed and
 * builds the result. toJson writes the five keys in a fixed order. The adapters are built once per
 * adapter instance and reused on every call.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.Image
import kr.co.talvatix.tada.model.StringValue

/**
 * Reads and writes RideType. The JSON key "value" maps to the property value. value, name and
 * seats are required, while image and statusLabel may be absent or null.
 */
class UserListRideEstimationsResult_Estimation_RideTypeJsonAdapter(moshi: Moshi) : JsonAdapter<UserListRideEstimationsResult.Estimation.RideType>() {
    /**
     * selectName returns the position of the matching key in this list, so the order must match
     * the branches in fromJson: 0 value, 1 image, 2 name, 3 seats, 4 statusLabel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "image", "name", "seats", "statusLabel")

    /**
     * Used for both the value key and the name key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "seats")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "statusLabel")

    /**
     * A required key present with JSON null fails at once, while a required key that never appears
     * fails only after the whole object is read. If a key appears twice, the later value wins
     * because each branch reassigns its local. For example {"value":"A","name":"B","seats":4}
     * gives a RideType with image and statusLabel null.
     */
    override fun fromJson(reader: JsonReader): UserListRideEstimationsResult.Estimation.RideType {
        var value_: String? = null
        var image: Image? = null
        var name: String? = null
        var seats: Int? = null
        var statusLabel: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value_ = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'value_' was null at ${reader.path}")
                // An absent key and an explicit JSON null both leave image null, so the two cases
                // can't be told apart afterwards.
                1 -> image = nullableImageAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'name' was null at ${reader.path}")
                3 -> seats = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'seats' was null at ${reader.path}")
                4 -> statusLabel = nullableStringValueAdapter.fromJson(reader)
                else -> {
                    // Together these discard an unknown key and its whole value, including nested
                    // objects or arrays, so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-property checks run after this call, so a missing key is reported at the
        // position of the whole object rather than at a field.
        reader.endObject()
        // Arguments are positional, so their order must match the RideType constructor: value,
        // image, name, seats, statusLabel.
        return UserListRideEstimationsResult.Estimation.RideType(
                value_ ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}"),
                image,
                name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                seats ?: throw JsonDataException("Required property 'seats' missing at ${reader.path}"),
                statusLabel
        )
    }
    /**
     * Each key name is written in the same order, but whether a null image or statusLabel shows up
     * as an explicit JSON null depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: UserListRideEstimationsResult.Estimation.RideType?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("seats")
        intAdapter.toJson(writer, value.seats)
        writer.name("statusLabel")
        nullableStringValueAdapter.toJson(writer, value.statusLabel)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserListRideEstimationsResult.Estimation.RideType)"
}
