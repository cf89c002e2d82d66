/*
 * Converts TermsEntry to and from JSON; its terms property holds child entries of the same type,
 * forming a tree. Each key is decoded by a per-type adapter obtained from moshi. Child entries go
 * through the List adapter, which decodes each element as a TermsEntry again, so trees of any
 * depth are read recursively. id, name, required and terms must be present and non-null, while url
 * may be null or absent.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [TermsEntry].
 */
class TermsEntryJsonAdapter(moshi: Moshi) : JsonAdapter<TermsEntry>() {
  /**
   * Indices 0 to 4 follow this order and map onto the when branches below: id, name, required,
   * url, terms.
   */
  private val options = JsonReader.Options.of("id", "name", "required", "url", "terms")

  /**
   * Shared by id and name, despite being looked up under the label id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "required")

  /**
   * Declared with a nullable type so an explicit JSON null for url is accepted rather than
   * rejected.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(
      StringValue::class.java, emptySet(), "url")

  /**
   * Built from Types.newParameterizedType so moshi returns an adapter for List<TermsEntry>; each
   * element it reads is decoded as a TermsEntry, which is how child entries nest.
   */
  private val listOfTermsEntryAdapter: JsonAdapter<List<TermsEntry>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, TermsEntry::class.java), emptySet(), "terms")

  override fun fromJson(reader: JsonReader): TermsEntry {
    reader.beginObject()

    var id: String? = null
    var name: String? = null
    var required: Boolean? = null
    var url: StringValue? = null
    var terms: List<TermsEntry>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'id' was null at ${reader.path}")
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'name' was null at ${reader.path}")
        }
        2 -> {
          required = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'required' was null at ${reader.path}")
        }
        // Unlike the other keys, a null url is stored as is, and a missing url leaves the local
        // null, so both cases end the same.
        3 -> url = nullableStringValueAdapter.fromJson(reader)
        4 -> {
          // An empty array is valid and gives a leaf entry; only null or an absent key fails.
          terms = listOfTermsEntryAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'terms' was null at ${reader.path}")
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Example: {"id":"a","name":"b","required":true,"terms":[]} builds an entry with url null and
    // no children; dropping required makes this step throw after the object is closed.
    return TermsEntry(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            name = name
                    ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            required = required ?: throw JsonDataException(
                    "Required property 'required' missing at ${reader.path}"),
            url = url,
            terms = terms
                    ?: throw JsonDataException("Required property 'terms' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: TermsEntry?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("required")
    booleanAdapter.toJson(writer, value.required)
    // Keys are written in the same order as options, and url is passed to the nullable adapter
    // even when it is null.
    writer.name("url")
    nullableStringValueAdapter.toJson(writer, value.url)
    writer.name("terms")
    listOfTermsEntryAdapter.toJson(writer, value.terms)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TermsEntry)"
}
