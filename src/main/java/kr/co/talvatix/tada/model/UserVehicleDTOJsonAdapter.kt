/*
 * Converts UserVehicleDTO to and from a JSON object with seven keys. Reading walks the object
 * once, matches each key against a fixed option list, stores values in locals and skips
 * unrecognized keys. After the object closes, it builds the DTO and throws JsonDataException if
 * id, manufacturer, model, licensePlate or seats is missing. gearType and driverManualLink stay
 * null when absent. Writing emits all seven keys in declaration order through the same helper
 * adapters used for reading.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserVehicleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVehicleDTO>() {
    /**
     * The index order here fixes the numbers in fromJson's when: "gearType" is 3 and "seats" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "manufacturer", "model", "gearType", "licensePlate", "seats", "driverManualLink")

    /**
     * This adapter is shared by the four string fields: id, manufacturer, model and licensePlate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableGearTypeAdapter: JsonAdapter<UserVehicleDTO.GearType?> = moshi.adapter(UserVehicleDTO.GearType::class.java, emptySet(), "gearType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "seats")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "driverManualLink")

    /**
     * Each required local stays null until its key is read, which is how the constructor call
     * detects a missing key; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UserVehicleDTO {
        var id: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var gearType: UserVehicleDTO.GearType? = null
        var licensePlate: String? = null
        var seats: Int? = null
        var driverManualLink: StringValue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required string throws at once on an explicit JSON null, naming the field
                // and the reader's path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> manufacturer = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'manufacturer' was null at ${reader.path}")
                2 -> model = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'model' was null at ${reader.path}")
                // gearType is optional, so a null or an absent key both yield null.
                3 -> gearType = nullableGearTypeAdapter.fromJson(reader)
                4 -> licensePlate = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'licensePlate' was null at ${reader.path}")
                5 -> seats = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'seats' was null at ${reader.path}")
                6 -> driverManualLink = nullableStringValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.nextName()
                    // The unmatched name must be consumed with nextName before skipValue drops its
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only id, manufacturer and model reaches here with
        // licensePlate null and throws for licensePlate, because the arguments are checked in
        // written order.
        return UserVehicleDTO(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            manufacturer = manufacturer ?: throw JsonDataException("Required property 'manufacturer' missing at ${reader.path}"),
            model = model ?: throw JsonDataException("Required property 'model' missing at ${reader.path}"),
            gearType = gearType,
            licensePlate = licensePlate ?: throw JsonDataException("Required property 'licensePlate' missing at ${reader.path}"),
            seats = seats ?: throw JsonDataException("Required property 'seats' missing at ${reader.path}"),
            driverManualLink = driverManualLink
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVehicleDTO?) {
        // A null input is rejected; wrap this adapter with nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written even when gearType or driverManualLink is null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)

        writer.name("model")
        stringAdapter.toJson(writer, value.model)

        writer.name("gearType")
        nullableGearTypeAdapter.toJson(writer, value.gearType)

        writer.name("licensePlate")
        stringAdapter.toJson(writer, value.licensePlate)

        writer.name("seats")
        intAdapter.toJson(writer, value.seats)

        writer.name("driverManualLink")
        nullableStringValueAdapter.toJson(writer, value.driverManualLink)

        writer.endObject()
    }

    /**
     * The label "GeneratedJsonAdapter(UserVehicleDTO)" has 36 characters and fits within the
     * starting capacity of 40.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("UserVehicleDTO").append(')')
    }
}
