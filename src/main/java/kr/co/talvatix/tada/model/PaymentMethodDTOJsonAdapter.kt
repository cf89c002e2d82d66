/*
 * Converts PaymentMethodDTO to and from a JSON object, handing each property to a Moshi adapter
 * that the constructor looks up once. fromJson gathers values into locals by key and skips unknown
 * keys. Only after endObject does it check that the required id and createdAt arrived, and then it
 * builds the DTO. toJson writes all seven properties back in a fixed order through the same
 * adapters.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMethodDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDTO>() {
    /**
     * The order of these names is the contract with fromJson: selectName returns the index here, 0
     * for id through 6 for bizCredit, so inserting or reordering a name means renumbering every
     * when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "type",
            "createdAt", "card", "bizCard", "bizCredit")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStatusAdapter: JsonAdapter<PaymentMethodDTO.PaymentMethodStatus?> =
            moshi.adapter(PaymentMethodDTO.PaymentMethodStatus::class.java, emptySet(), "status")

    private val nullableTypeAdapter: JsonAdapter<PaymentMethodDTO.PaymentMethodType?> =
            moshi.adapter(PaymentMethodDTO.PaymentMethodType::class.java, emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createdAt")

    private val nullableCardAdapter: JsonAdapter<PaymentMethodDTO.Card?> =
            moshi.adapter(PaymentMethodDTO.Card::class.java, emptySet(), "card")

    private val nullableBizCardAdapter: JsonAdapter<PaymentMethodDTO.BizCard?> =
            moshi.adapter(PaymentMethodDTO.BizCard::class.java, emptySet(), "bizCard")

    private val nullableBizCreditAdapter: JsonAdapter<PaymentMethodDTO.BizCredit?> =
            moshi.adapter(PaymentMethodDTO.BizCredit::class.java, emptySet(), "bizCredit")

    override fun fromJson(reader: JsonReader): PaymentMethodDTO {
        // After the loop, a null local means the key was absent or, for the nullable slots,
        // explicitly null; a repeated key overwrites the earlier value, so the last one wins.
        var id: String? = null
        var status: PaymentMethodDTO.PaymentMethodStatus? = null
        var type: PaymentMethodDTO.PaymentMethodType? = null
        var createdAt: Long? = null
        var card: PaymentMethodDTO.Card? = null
        var bizCard: PaymentMethodDTO.BizCard? = null
        var bizCredit: PaymentMethodDTO.BizCredit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for id or createdAt fails at once with the reader's path, while the
                // nullable slots below accept null and leave their local null.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> status = this.nullableStatusAdapter.fromJson(reader)
                2 -> type = this.nullableTypeAdapter.fromJson(reader)
                3 -> createdAt = this.longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'createdAt' was null at ${reader.path}")
                4 -> card = this.nullableCardAdapter.fromJson(reader)
                5 -> bizCard = this.nullableBizCardAdapter.fromJson(reader)
                6 -> bizCredit = this.nullableBizCreditAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, selectName returns -1 without consuming the name, so
                    // both the name and its whole value, nested content included, must be skipped
                    // to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","createdAt":5,"x":[1]} yields PaymentMethodDTO("a", null, null,
        // 5, null, null, null); dropping createdAt throws here instead.
        if (id == null) throw JsonDataException("Required property 'id' missing at ${reader.path}")
        if (createdAt == null) throw JsonDataException("Required property 'createdAt' missing at ${reader.path}")
        return PaymentMethodDTO(id, status, type, createdAt, card, bizCard, bizCredit)
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodDTO?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every property gets a name, nulls included; whether a null comes out as "status":null or
        // is dropped with its name depends on the writer's serializeNulls setting.
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("status")
        this.nullableStatusAdapter.toJson(writer, value.status)
        writer.name("type")
        this.nullableTypeAdapter.toJson(writer, value.type)
        writer.name("createdAt")
        this.longAdapter.toJson(writer, value.createdAt)
        writer.name("card")
        this.nullableCardAdapter.toJson(writer, value.card)
        writer.name("bizCard")
        this.nullableBizCardAdapter.toJson(writer, value.bizCard)
        writer.name("bizCredit")
        this.nullableBizCreditAdapter.toJson(writer, value.bizCredit)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PaymentMethodDTO")
        append(')')
    }
}
