/*
 * Converts between a JSON object and UserPreferencesDTO with Moshi, using six required boolean
 * keys. The constructor builds a name table and one boolean adapter, and every call reuses them.
 * fromJson walks the object's keys, matches each one by its position in the table and stores the
 * flag in a nullable local. Once the object closes, it builds the DTO and throws JsonDataException
 * if any flag was null or never seen. toJson writes the six keys in the same order as the table,
 * so reading and writing agree on names.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [UserPreferencesDTO] with Moshi.
 */
class UserPreferencesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UserPreferencesDTO>() {
  /**
   * The position of each name is the index that selectName returns, from 0 for
   * isMarketingNotificationEnabled to 5 for isInformativeSmsEnabled, and the when branches below
   * rely on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("isMarketingNotificationEnabled", "isMarketingEmailEnabled",
          "isMarketingSmsEnabled", "isInformativeNotificationEnabled", "isInformativeEmailEnabled",
          "isInformativeSmsEnabled")

  /**
   * This one adapter serves all six fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
          "isMarketingNotificationEnabled")

  override fun fromJson(reader: JsonReader): UserPreferencesDTO {
    // A null local after the loop means the key never appeared, as distinct from an explicit JSON
    // null, which fails during the loop.
    var isMarketingNotificationEnabled: Boolean? = null
    var isMarketingEmailEnabled: Boolean? = null
    var isMarketingSmsEnabled: Boolean? = null
    var isInformativeNotificationEnabled: Boolean? = null
    var isInformativeEmailEnabled: Boolean? = null
    var isInformativeSmsEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For duplicate keys, the last value wins because each branch overwrites its local.
      when (reader.selectName(options)) {
        0 -> isMarketingNotificationEnabled =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isMarketingNotificationEnabled' was null at ${reader.path}")
        1 -> isMarketingEmailEnabled =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isMarketingEmailEnabled' was null at ${reader.path}")
        2 -> isMarketingSmsEnabled =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isMarketingSmsEnabled' was null at ${reader.path}")
        3 -> isInformativeNotificationEnabled =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isInformativeNotificationEnabled' was null at ${reader.path}")
        4 -> isInformativeEmailEnabled =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isInformativeEmailEnabled' was null at ${reader.path}")
        5 -> isInformativeSmsEnabled =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isInformativeSmsEnabled' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped; otherwise the next hasNext/selectName
          // would read the value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so an empty object {} reports
    // isMarketingNotificationEnabled first.
    return UserPreferencesDTO(
        isMarketingNotificationEnabled =
        isMarketingNotificationEnabled ?: throw JsonDataException("Required property 'isMarketingNotificationEnabled' missing at ${reader.path}"),
        isMarketingEmailEnabled = isMarketingEmailEnabled ?: throw
        JsonDataException("Required property 'isMarketingEmailEnabled' missing at ${reader.path}"),
        isMarketingSmsEnabled = isMarketingSmsEnabled ?: throw
        JsonDataException("Required property 'isMarketingSmsEnabled' missing at ${reader.path}"),
        isInformativeNotificationEnabled = isInformativeNotificationEnabled ?: throw
        JsonDataException("Required property 'isInformativeNotificationEnabled' missing at ${reader.path}"),
        isInformativeEmailEnabled = isInformativeEmailEnabled ?: throw
        JsonDataException("Required property 'isInformativeEmailEnabled' missing at ${reader.path}"),
        isInformativeSmsEnabled = isInformativeSmsEnabled ?: throw
        JsonDataException("Required property 'isInformativeSmsEnabled' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserPreferencesDTO?) {
    // Only non-null values are accepted; use nullSafe to allow null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in a fixed order that matches the option table.
    writer.beginObject()
    writer.name("isMarketingNotificationEnabled")
    booleanAdapter.toJson(writer, value.isMarketingNotificationEnabled)
    writer.name("isMarketingEmailEnabled")
    booleanAdapter.toJson(writer, value.isMarketingEmailEnabled)
    writer.name("isMarketingSmsEnabled")
    booleanAdapter.toJson(writer, value.isMarketingSmsEnabled)
    writer.name("isInformativeNotificationEnabled")
    booleanAdapter.toJson(writer, value.isInformativeNotificationEnabled)
    writer.name("isInformativeEmailEnabled")
    booleanAdapter.toJson(writer, value.isInformativeEmailEnabled)
    writer.name("isInformativeSmsEnabled")
    booleanAdapter.toJson(writer, value.isInformativeSmsEnabled)
    writer.endObject()
  }

  /**
   * The adapter's name appears in toString.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${"UserPreferencesDTO"})"
}
