/*
 * Converts the Tip nested in UserReviewRideParams to and from a JSON object with Moshi, requiring
 * all three properties when reading and writing them in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.server.UserReviewRideParams.Tip

class UserReviewRideParams_TipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tip>() {

    /**
     * Indices 0 to 2 from selectName map to the when branches in fromJson in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "paymentMethodId", "paymentProfileId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "amount"
    )

    /**
     * This one String delegate serves both paymentMethodId and paymentProfileId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "paymentMethodId"
    )

    /**
     * Each property fails in one of two ways: an explicit null throws inside the loop, a missing
     * name throws when Tip is built. Unknown names are skipped, so
     * {"amount":1000,"paymentMethodId":"m","paymentProfileId":"p","x":1} still yields a Tip.
     */
    override fun fromJson(reader: JsonReader): Tip {
        reader.beginObject()
        var amount: Int? = null
        var paymentMethodId: String? = null
        var paymentProfileId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'amount' was null at ${reader.path}")
                1 -> paymentMethodId = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'paymentMethodId' was null at ${reader.path}")
                2 -> paymentProfileId = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'paymentProfileId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks wait until the loop ends because only then is a never-seen name known to be
        // missing.
        return Tip(amount=amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}"),
                paymentMethodId=paymentMethodId ?: throw JsonDataException(
                "Required property 'paymentMethodId' missing at ${reader.path}"),
                paymentProfileId=paymentProfileId ?: throw JsonDataException(
                "Required property 'paymentProfileId' missing at ${reader.path}"))
    }

    /**
     * A null Tip throws here; the tip adapter in UserReviewRideParamsJsonAdapter is typed Tip? and
     * is where a null tip is handled.
     */
    override fun toJson(writer: JsonWriter, value_: Tip?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("paymentMethodId")
        stringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("paymentProfileId")
        stringAdapter.toJson(writer, value_.paymentProfileId)
        writer.endObject()
    }

    /**
     * The text is 46 characters, within the 51 reserved.
     */
    override fun toString(): String = buildString (51) {
        append("GeneratedJsonAdapter(").append("UserReviewRideParams.Tip").append(')')
    }
}
