/*
 * Converts one BizCompany to and from a JSON object with id, name and employeeName. id and name
 * must be present and non-null; employeeName may be missing or null. fromJson gathers all three
 * into nullable locals and checks the required pair only once the object is closed.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserListBizCompaniesByEmailResult_BizCompanyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserListBizCompaniesByEmailResult.BizCompany>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "employeeName")

  /**
   * Serves both id and name, even though it was looked up under the label id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Kept separate for employeeName, the one field that may legitimately be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "employeeName")

  override fun fromJson(reader: JsonReader): UserListBizCompaniesByEmailResult.BizCompany {
    var id: String? = null
    var name: String? = null
    var employeeName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys may come in any order. Each match overwrites its local, so a repeated key keeps its
        // last value.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        // Not checked, so both a JSON null and a missing key leave employeeName null.
        2 -> employeeName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"c1","name":"N"} gives BizCompany("c1", "N", null), while {"name":"N"}
    // throws for the missing id.
    return UserListBizCompaniesByEmailResult.BizCompany(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        employeeName = employeeName
    )
  }

  /**
   * Passing null throws NullPointerException rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserListBizCompaniesByEmailResult.BizCompany?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    // This name is always written. A null employeeName then appears as null or is dropped,
    // according to the writer's serializeNulls setting.
    writer.name("employeeName")
    nullableStringAdapter.toJson(writer, value.employeeName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserListBizCompaniesByEmailResult.BizCompany)"
}
