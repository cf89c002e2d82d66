/*
 * Converts UserUpdatePreferencesParams to and from a JSON object with six keys, all handled by a
 * single nullable BoolValue adapter taken from Moshi. fromJson starts every flag as null, assigns
 * whichever keys appear, skips unknown ones, and builds the instance after endObject without any
 * required-field checks. toJson writes all six keys in declaration order, whatever their values.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.BoolValue

class UserUpdatePreferencesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdatePreferencesParams>() {
    /**
     * The position in this list is the index that selectName returns; indexes 0 to 5 must stay
     * aligned with the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("isMarketingNotificationEnabled",
        "isMarketingEmailEnabled", "isMarketingSmsEnabled", "isInformativeNotificationEnabled",
        "isInformativeEmailEnabled", "isInformativeSmsEnabled")
    /**
     * One adapter serves all six fields because they share the type BoolValue?; its last argument
     * names only the first property, though the adapter is reused for the rest.
     */
    val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter(BoolValue::class.java,
        emptySet(), "isMarketingNotificationEnabled")
    /**
     * Whenever this returns, the result is non-null; input that is not a JSON object makes
     * beginObject throw instead.
     */
    override fun fromJson(reader: JsonReader): UserUpdatePreferencesParams? {
        var isMarketingNotificationEnabled: BoolValue? = null
        var isMarketingEmailEnabled: BoolValue? = null
        var isMarketingSmsEnabled: BoolValue? = null
        var isInformativeNotificationEnabled: BoolValue? = null
        var isInformativeEmailEnabled: BoolValue? = null
        var isInformativeSmsEnabled: BoolValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, an object holding only isMarketingSmsEnabled hits branch 2 once and
            // leaves the other five flags null.
            when (reader.selectName(options)) {
                0 -> isMarketingNotificationEnabled = nullableBoolValueAdapter.fromJson(reader)
                1 -> isMarketingEmailEnabled = nullableBoolValueAdapter.fromJson(reader)
                2 -> isMarketingSmsEnabled = nullableBoolValueAdapter.fromJson(reader)
                3 -> isInformativeNotificationEnabled = nullableBoolValueAdapter.fromJson(reader)
                4 -> isInformativeEmailEnabled = nullableBoolValueAdapter.fromJson(reader)
                5 -> isInformativeSmsEnabled = nullableBoolValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserUpdatePreferencesParams(
            isMarketingNotificationEnabled = isMarketingNotificationEnabled,
            isMarketingEmailEnabled = isMarketingEmailEnabled,
            isMarketingSmsEnabled = isMarketingSmsEnabled,
            isInformativeNotificationEnabled = isInformativeNotificationEnabled,
            isInformativeEmailEnabled = isInformativeEmailEnabled,
            isInformativeSmsEnabled = isInformativeSmsEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value: UserUpdatePreferencesParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The write order mirrors the options list, but fromJson matches keys by name, so reading
        // does not depend on that order.
        writer.beginObject()
        writer.name("isMarketingNotificationEnabled")
        nullableBoolValueAdapter.toJson(writer, value.isMarketingNotificationEnabled)
        writer.name("isMarketingEmailEnabled")
        nullableBoolValueAdapter.toJson(writer, value.isMarketingEmailEnabled)
        writer.name("isMarketingSmsEnabled")
        nullableBoolValueAdapter.toJson(writer, value.isMarketingSmsEnabled)
        writer.name("isInformativeNotificationEnabled")
        nullableBoolValueAdapter.toJson(writer, value.isInformativeNotificationEnabled)
        writer.name("isInformativeEmailEnabled")
        nullableBoolValueAdapter.toJson(writer, value.isInformativeEmailEnabled)
        writer.name("isInformativeSmsEnabled")
        nullableBoolValueAdapter.toJson(writer, value.isInformativeSmsEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserUpdatePreferencesParams)"
}
