/*
 * Reads and writes PaymentMethodDTO.Card as a JSON object with four properties. type and
 * partialNumberType may be missing or null, while publisher and partialNumber are required
 * non-null strings. fromJson gathers values by key into locals, skips unknown keys, and checks the
 * two required strings only after endObject. toJson writes all four back in the options order
 * through the same adapters.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMethodDTO_CardJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDTO.Card>() {
    /**
     * Indexes 0 to 3 here match the when branches in fromJson; reordering names without
     * renumbering the branches would route values into the wrong local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "publisher",
            "partialNumber", "partialNumberType")

    private val nullableCardTypeAdapter: JsonAdapter<PaymentMethodDTO.CardOwnerType?> =
            moshi.adapter(PaymentMethodDTO.CardOwnerType::class.java, emptySet(), "type")

    /**
     * One String adapter serves both publisher and partialNumber; a JSON null for either is turned
     * into JsonDataException in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "publisher")

    private val nullableCardPartialNumberTypeAdapter: JsonAdapter<PaymentMethodDTO.PartialNumberType?> =
            moshi.adapter(PaymentMethodDTO.PartialNumberType::class.java, emptySet(), "partialNumberType")

    override fun fromJson(reader: JsonReader): PaymentMethodDTO.Card {
        var type: PaymentMethodDTO.CardOwnerType? = null
        var publisher: String? = null
        var partialNumber: String? = null
        var partialNumberType: PaymentMethodDTO.PartialNumberType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // For the nullable slots, an explicit null and a missing key both leave the local
                // null, so the two cases are not told apart.
                0 -> type = this.nullableCardTypeAdapter.fromJson(reader)
                1 -> publisher = this.stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'publisher' was null at ${reader.path}")
                2 -> partialNumber = this.stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'partialNumber' was null at ${reader.path}")
                3 -> partialNumberType = this.nullableCardPartialNumberTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"publisher":"p","partialNumber":"1234"} gives Card(null, "p", "1234",
        // null); without partialNumber it throws here, with the path of the enclosing object.
        if (publisher == null) throw JsonDataException("Required property 'publisher' missing at ${reader.path}")
        if (partialNumber == null) throw JsonDataException("Required property 'partialNumber' missing at ${reader.path}")
        return PaymentMethodDTO.Card(type, publisher, partialNumber, partialNumberType)
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodDTO.Card?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        this.nullableCardTypeAdapter.toJson(writer, value.type)
        writer.name("publisher")
        this.stringAdapter.toJson(writer, value.publisher)
        writer.name("partialNumber")
        this.stringAdapter.toJson(writer, value.partialNumber)
        writer.name("partialNumberType")
        this.nullableCardPartialNumberTypeAdapter.toJson(writer, value.partialNumberType)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PaymentMethodDTO.Card")
        append(')')
    }
}
