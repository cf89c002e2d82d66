/*
 * Converts SignUpInteractor.CreateUserParams to and from JSON for Moshi, which the interactor uses
 * to restore saved sign-up progress. Reading matches each key against a fixed name table, records
 * which keys appeared, and only then copies those values onto a new instance. Writing emits all
 * six properties in the same alphabetical order. Both directions share one String adapter for the
 * five text fields and one list adapter for termsList.
 */
package kr.co.talvatix.tada.rider.root.logged_out.sign_up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.TermsEntry
import com.squareup.moshi.Types

// ktlint-disable filename
class SignUpInteractor_CreateUserParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpInteractor.CreateUserParams>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: 0 is acceptToken and 5 is termsList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acceptToken", "email", "eventBannerText", "name", "password", "termsList")

    /**
     * The trailing name only labels the property in error messages; this one adapter serves all
     * five String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "acceptToken")

    /**
     * Built from a parameterized List<TermsEntry> type, so each element is decoded by Moshi's
     * TermsEntry adapter.
     */
    private val nullableListOfTermsEntryAdapter: JsonAdapter<List<TermsEntry>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TermsEntry::class.java), emptySet(), "termsList")

    override fun fromJson(reader: JsonReader): SignUpInteractor.CreateUserParams? {
        // Each value has a Set flag, so a key absent from the JSON leaves the new object's default
        // untouched. Every default is null, so an absent key and an explicit null give the same
        // result: {"email":"a"} sets only email.
        var acceptTokenSet = false
        var acceptToken: String? = null
        var emailSet = false
        var email: String? = null
        var eventBannerTextSet = false
        var eventBannerText: String? = null
        var nameSet = false
        var name: String? = null
        var passwordSet = false
        var password: String? = null
        var termsListSet = false
        var termsList: List<TermsEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    acceptToken = nullableStringAdapter.fromJson(reader)
                    acceptTokenSet = true
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                2 -> {
                    eventBannerText = nullableStringAdapter.fromJson(reader)
                    eventBannerTextSet = true
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                4 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    passwordSet = true
                }
                5 -> {
                    termsList = nullableListOfTermsEntryAdapter.fromJson(reader)
                    termsListSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name, so extra keys
                    // do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = SignUpInteractor.CreateUserParams()

        if (acceptTokenSet) {
            result.acceptToken = acceptToken
        }

        if (emailSet) {
            result.email = email
        }

        if (eventBannerTextSet) {
            result.eventBannerText = eventBannerText
        }

        if (nameSet) {
            result.name = name
        }

        if (passwordSet) {
            result.password = password
        }

        if (termsListSet) {
            result.termsList = termsList
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: SignUpInteractor.CreateUserParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are always written. With a JsonWriter whose serializeNulls is off, as in
        // Moshi's default, a null property also drops its name, so only non-null fields appear.
        writer.beginObject()
        writer.name("acceptToken")
        nullableStringAdapter.toJson(writer, value.acceptToken)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("eventBannerText")
        nullableStringAdapter.toJson(writer, value.eventBannerText)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("termsList")
        nullableListOfTermsEntryAdapter.toJson(writer, value.termsList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignUpInteractor.CreateUserParams)"
}
