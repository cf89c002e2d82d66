/*
 * Converts TipPolicy to and from a JSON object with a required boolean enabled and a required
 * array amountEntries. Array elements are read and written by the List adapter obtained from
 * moshi. That adapter hands each element to the adapter for TipPolicy.AmountEntry, so this class
 * handles only the outer object. Reading skips unknown keys and throws JsonDataException for a
 * missing or null key; writing emits both keys in a fixed order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [TipPolicy].
 */
class TipPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<TipPolicy>() {
  /**
   * Index 0 is enabled and index 1 is amountEntries; the when branches depend on this order.
   */
  private val options = JsonReader.Options.of("enabled", "amountEntries")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  /**
   * The parameterized List type lets moshi find the element adapter for AmountEntry; an empty
   * array decodes to an empty list, which is accepted.
   */
  private val listOfAmountEntryAdapter: JsonAdapter<List<TipPolicy.AmountEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TipPolicy.AmountEntry::class.java), emptySet(), "amountEntries")

  override fun fromJson(reader: JsonReader): TipPolicy {
    reader.beginObject()

    var enabled: Boolean? = null
    var amountEntries: List<TipPolicy.AmountEntry>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'enabled' was null at ${reader.path}")
        }
        1 -> {
          amountEntries = listOfAmountEntryAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'amountEntries' was null at ${reader.path}")
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Example: {"enabled":false,"amountEntries":[{"amount":1000}]} gives TipPolicy(false,
    // [AmountEntry(1000)]); with enabled absent, this step throws.
    return TipPolicy(enabled = enabled ?: throw JsonDataException(
        "Required property 'enabled' missing at ${reader.path}"), amountEntries =
        amountEntries ?: throw JsonDataException(
            "Required property 'amountEntries' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: TipPolicy?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("amountEntries")
    listOfAmountEntryAdapter.toJson(writer, value.amountEntries)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TipPolicy)"
}
