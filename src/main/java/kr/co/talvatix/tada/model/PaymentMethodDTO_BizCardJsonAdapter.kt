/*
 * Maps PaymentMethodDTO.BizCard, which carries no properties, to and from JSON: reading accepts
 * any object and discards all of its content, and writing always emits an empty object.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMethodDTO_BizCardJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaymentMethodDTO.BizCard>() {
    /**
     * With no names, selectName returns -1 for every key, so {"a":1,"b":{}} is skipped entirely
     * and still yields BizCard().
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): PaymentMethodDTO.BizCard {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentMethodDTO.BizCard()
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodDTO.BizCard?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PaymentMethodDTO.BizCard")
        append(')')
    }
}
