/*
 * Turns a JSON object with a single "paymentProfiles" array into a UserListPaymentProfilesResult
 * and back, handing the array to a Moshi list adapter for PaymentProfileDTO. fromJson scans the
 * object's names, keeps the "paymentProfiles" value and skips every other key, then checks that
 * the key was present only after the whole object has been consumed. toJson writes the same
 * single-key shape.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kr.co.talvatix.tada.model.PaymentProfileDTO

class UserListPaymentProfilesResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserListPaymentProfilesResult>() {
    /**
     * Index 0 is what selectName returns for "paymentProfiles", and the branch in fromJson relies
     * on that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentProfiles")

    private val listOfPaymentProfileDTOAdapter: JsonAdapter<List<PaymentProfileDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentProfileDTO::class.java), emptySet(),
                    "paymentProfiles")

    override fun fromJson(reader: JsonReader): UserListPaymentProfilesResult {
        var paymentProfiles: List<PaymentProfileDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails later at
                // construction; an empty array is accepted as an empty list, and a repeated key
                // overwrites the earlier value.
                0 -> paymentProfiles = listOfPaymentProfileDTOAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'paymentProfiles' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserListPaymentProfilesResult(
                paymentProfiles
                        ?: throw JsonDataException("Required property 'paymentProfiles' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserListPaymentProfilesResult?) {
        // Null input is refused rather than written as JSON null; callers who need null output
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentProfiles")
        listOfPaymentProfileDTOAdapter.toJson(writer, value.paymentProfiles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserListPaymentProfilesResult)"
}
