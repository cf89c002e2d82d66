/*
 * Moshi adapter that converts AddressDetail to and from a JSON object with one member per
 * property. All six members go through a single nullable StringValue adapter. fromJson never fails
 * on a missing or null member, because such members stay null, and it skips unknown names. toJson
 * visits the six names in declaration order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddressDetailJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDetail>() {
    /**
     * selectName returns a name's position in this list, which must match the when branches below
     * (0 siDo through 5 zipCode).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("siDo", "siGunGu",
        "eupMyeonDong", "ri", "beonji", "zipCode")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, setOf(), "siDo")

    override fun fromJson(reader: JsonReader): AddressDetail {
        reader.beginObject()
        var siDo: StringValue? = null
        var siGunGu: StringValue? = null
        var eupMyeonDong: StringValue? = null
        var ri: StringValue? = null
        var beonji: StringValue? = null
        var zipCode: StringValue? = null
        while (reader.hasNext()) {
            // If a name appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    siDo = nullableStringValueAdapter.fromJson(reader)
                }
                1 -> {
                    siGunGu = nullableStringValueAdapter.fromJson(reader)
                }
                2 -> {
                    eupMyeonDong = nullableStringValueAdapter.fromJson(reader)
                }
                3 -> {
                    ri = nullableStringValueAdapter.fromJson(reader)
                }
                4 -> {
                    beonji = nullableStringValueAdapter.fromJson(reader)
                }
                5 -> {
                    zipCode = nullableStringValueAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown member's value is skipped as well, so the next hasNext sees the
                    // following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"ri":null,"extra":1}, every property ends up null and "extra" is ignored.
        return AddressDetail(
            siDo = siDo,
            siGunGu = siGunGu,
            eupMyeonDong = eupMyeonDong,
            ri = ri,
            beonji = beonji,
            zipCode = zipCode
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressDetail?) {
        // Only the members may be null, and a null AddressDetail itself is rejected.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("siDo")
        // Null members are passed to the nullable adapter unchanged, and whether the member then
        // appears depends on the writer's null setting.
        nullableStringValueAdapter.toJson(writer, value.siDo)
        writer.name("siGunGu")
        nullableStringValueAdapter.toJson(writer, value.siGunGu)
        writer.name("eupMyeonDong")
        nullableStringValueAdapter.toJson(writer, value.eupMyeonDong)
        writer.name("ri")
        nullableStringValueAdapter.toJson(writer, value.ri)
        writer.name("beonji")
        nullableStringValueAdapter.toJson(writer, value.beonji)
        writer.name("zipCode")
        nullableStringValueAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AddressDetail")
        append(')')
    }
}
