/*
 * Converts PaymentMethodDTO.BizCredit to and from a JSON object holding the single boolean
 * insufficientCredit. When reading, that key must be present and non-null, and other keys are
 * skipped. When writing, the value goes back under the same name.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMethodDTO_BizCreditJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaymentMethodDTO.BizCredit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("insufficientCredit")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "insufficientCredit")

    override fun fromJson(reader: JsonReader): PaymentMethodDTO.BizCredit {
        var insufficientCredit: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Both a JSON null here and an object lacking the key end in JsonDataException, so
                // {} and {"insufficientCredit":null} fail, while
                // {"insufficientCredit":false,"x":1} gives BizCredit(false).
                0 -> insufficientCredit = this.booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'insufficientCredit' was null at " + "${reader.path}")
                -1 -> {
                    // selectName leaves the unmatched name unconsumed, so skipName must come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with a null local can only mean the key never appeared, since a present
        // null has already thrown inside the loop.
        if (insufficientCredit == null) throw JsonDataException("Required property " +
                "'insufficientCredit' missing at " + "${reader.path}")
        return PaymentMethodDTO.BizCredit(insufficientCredit)
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodDTO.BizCredit?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("insufficientCredit")
        this.booleanAdapter.toJson(writer, value.insufficientCredit)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PaymentMethodDTO.BizCredit")
        append(')')
    }
}
