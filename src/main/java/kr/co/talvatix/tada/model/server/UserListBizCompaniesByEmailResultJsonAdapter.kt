/*
 * Converts UserListBizCompaniesByEmailResult to and from {"bizCompanies": [...]}. The list adapter
 * is requested for a parameterized List<BizCompany>, so Moshi reads each array element through the
 * BizCompany adapter. The list itself may be absent or null on both read and write.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserListBizCompaniesByEmailResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserListBizCompaniesByEmailResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bizCompanies")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would not
   * carry, and Moshi needs it to choose the element adapter.
   */
  private val nullableListOfBizCompanyAdapter: JsonAdapter<List<UserListBizCompaniesByEmailResult.BizCompany>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          UserListBizCompaniesByEmailResult.BizCompany::class.java), emptySet(), "bizCompanies")

  override fun fromJson(reader: JsonReader): UserListBizCompaniesByEmailResult {
    var bizCompanies: List<UserListBizCompaniesByEmailResult.BizCompany>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and a JSON null both leave bizCompanies null, while [] gives an empty
        // list. A bad element, such as one without an id, throws from the element adapter and
        // fails the whole read.
        0 -> bizCompanies = nullableListOfBizCompanyAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListBizCompaniesByEmailResult(bizCompanies = bizCompanies)
  }

  override fun toJson(writer: JsonWriter, value: UserListBizCompaniesByEmailResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bizCompanies")
    // A null list is passed on as is; how it is written depends on the writer's serializeNulls
    // setting.
    nullableListOfBizCompanyAdapter.toJson(writer, value.bizCompanies)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserListBizCompaniesByEmailResult)"
}
