/*
 * Converts TipPolicy.AmountEntry to and from a JSON object such as {"amount":500}, one element of
 * the amountEntries array in TipPolicy. Reading skips unknown keys and keeps the last amount seen.
 * It fails if amount is missing or null. Writing emits only the amount key.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [TipPolicy.AmountEntry].
 */
class TipPolicy_AmountEntryJsonAdapter(moshi: Moshi) : JsonAdapter<TipPolicy.AmountEntry>() {
    private val options = JsonReader.Options.of("amount")

    /**
     * Numbers are read through moshi's Int adapter, so a value it cannot turn into an Int fails
     * there instead of reaching AmountEntry.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "amount")

    override fun fromJson(reader: JsonReader): TipPolicy.AmountEntry {
        reader.beginObject()

        var amount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    amount = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'amount' was null at ${reader.path}")
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The Int? local lets an absent key be told apart from an amount of 0, which is accepted
        // as a normal value.
        return TipPolicy.AmountEntry(amount = amount ?: throw JsonDataException(
            "Required property 'amount' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: TipPolicy.AmountEntry?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TipPolicy.AmountEntry)"
}
