/*
 * Converts between a JSON object and UserDTO with Moshi, using five required keys, four strings
 * and one long. The name table and the two delegate adapters are built once in the constructor and
 * reused on every call. fromJson matches each key by its position in the table and keeps values in
 * nullable locals. Only after the object closes does it build UserDTO, throwing JsonDataException
 * for any key that was null or never seen. toJson writes the same five keys in a fixed order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [UserDTO] with Moshi.
 */
class UserDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UserDTO>() {
  /**
   * selectName returns a position in this list, so "id" is 0 and "createdAt" is 4; the when
   * branches in fromJson depend on that order, and reordering one without the other stores values
   * in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "name",
      "phoneNumber", "createdAt")

  /**
   * A single string adapter reads and writes id, email, name and phoneNumber.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "createdAt")

  override fun fromJson(reader: JsonReader): UserDTO {
    // Each local stays null until its key is read, so a null after the loop means the key was
    // absent.
    var id: String? = null
    var email: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var createdAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one because each branch
      // simply assigns.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, with the reader path showing where it occurred.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
        2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'phoneNumber' was null at ${reader.path}")
        4 -> createdAt = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'createdAt' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so extra fields
          // in the payload are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are checked in order, so input of {"id":"a"} fails on email first.
    return UserDTO(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        phoneNumber = phoneNumber ?: throw JsonDataException("Required property 'phoneNumber' missing at ${reader.path}"),
        createdAt = createdAt ?: throw JsonDataException("Required property 'createdAt' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserDTO?) {
    // Null is rejected here; nullable fields or lists of these need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed by these calls, whatever order the input had.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("createdAt")
    longAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"UserDTO"})"
}
