/*
 * Reads and writes PaymentMethodDTO.CardExpiry as an object holding two required integers, year
 * and month. One Int adapter serves both keys. fromJson collects them in any order, skips other
 * keys, and fails after the object closes if either is missing. toJson writes year, then month.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMethodDTO_CardExpiryJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaymentMethodDTO.CardExpiry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("year", "month")

    /**
     * Shared by year and month: the "year" passed here only labels the lookup, and month reuses
     * this same adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "year")

    override fun fromJson(reader: JsonReader): PaymentMethodDTO.CardExpiry {
        var year: Int? = null
        var month: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Key order does not matter, and values are kept as read with no range check, so a
                // month of 13 passes through unchanged; a JSON null fails immediately.
                0 -> year = this.intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'year' " + "was null at ${
                    reader
                            .path}")
                1 -> month = this.intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'month' " + "was null at ${
                    reader
                            .path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either local being null here means its key was absent, since a present null has already
        // thrown in the loop.
        if (year == null) throw JsonDataException("Required property 'year' missing at ${reader.path}")
        if (month == null) throw JsonDataException("Required property 'month' missing at ${reader.path}")
        return PaymentMethodDTO.CardExpiry(year, month)
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodDTO.CardExpiry?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("year")
        this.intAdapter.toJson(writer, value.year)
        writer.name("month")
        this.intAdapter.toJson(writer, value.month)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PaymentMethodDTO.CardExpiry")
        append(')')
    }
}
