/*
 * Moshi adapter that converts AccidentReportDTO to and from a JSON object whose member names match
 * the property names. fromJson reads each known member into a local variable, skips unknown names,
 * and throws JsonDataException if a member is explicitly null or missing after the object ends.
 * toJson writes all three members in declaration order, and every field goes through one shared
 * String adapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AccidentReportDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AccidentReportDTO>() {
    /**
     * selectName returns a name's index in this list (0 id, 1 insuranceCompanyName, 2
     * insuranceReportId), or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "insuranceCompanyName",
        "insuranceReportId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "id")

    override fun fromJson(reader: JsonReader): AccidentReportDTO {
        var id: String? = null
        var insuranceCompanyName: String? = null
        var insuranceReportId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a member appears twice, its last value is kept.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A member that is present but null fails here, before the check for missing
                    // members runs.
                    if (id == null) {
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    }
                }
                1 -> {
                    insuranceCompanyName = stringAdapter.fromJson(reader)
                    if (insuranceCompanyName == null) {
                        throw JsonDataException("Non-null value 'insuranceCompanyName' was null at ${reader.path}")
                    }
                }
                2 -> {
                    insuranceReportId = stringAdapter.fromJson(reader)
                    if (insuranceReportId == null) {
                        throw JsonDataException("Non-null value 'insuranceReportId' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown member must be consumed as well as its name, so the
                    // loop resumes at the next member.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property absent from the object throws here. For example,
        // {"id":"a","insuranceCompanyName":"b"} fails because insuranceReportId is missing.
        return AccidentReportDTO(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            insuranceCompanyName = insuranceCompanyName ?: throw
            JsonDataException("Required property 'insuranceCompanyName' missing at ${reader.path}"),
            insuranceReportId = insuranceReportId ?: throw
            JsonDataException("Required property 'insuranceReportId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: AccidentReportDTO?) {
        // A null DTO is rejected here, and wrapping the adapter with nullSafe() is what lets null
        // through.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("insuranceCompanyName")
        stringAdapter.toJson(writer, value.insuranceCompanyName)
        writer.name("insuranceReportId")
        stringAdapter.toJson(writer, value.insuranceReportId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AccidentReportDTO")
        append(')')
    }
}
