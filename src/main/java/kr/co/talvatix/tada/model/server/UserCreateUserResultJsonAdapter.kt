/*
 * Converts UserCreateUserResult to and from a JSON object with the single key user, delegating the
 * nested value to the UserDTO adapter obtained from Moshi at construction. Reading never fails for
 * absence: a missing key, a null value or an empty object all yield a result whose user is null.
 * Unknown keys are skipped, and a repeated user key keeps its last value.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.UserDTO

class UserCreateUserResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserCreateUserResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val nullableUserDTOAdapter: JsonAdapter<UserDTO?> =
      moshi.adapter<UserDTO?>(UserDTO::class.java, emptySet(), "user")

  override fun fromJson(reader: JsonReader): UserCreateUserResult {
    var user: UserDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = nullableUserDTOAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The name is skipped first because selectName does not consume a name it fails to
            // match.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return UserCreateUserResult(
        user = user
    )
  }

  override fun toJson(writer: JsonWriter, value: UserCreateUserResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    // A null user goes to the nullable adapter instead of being rejected here.
    nullableUserDTOAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserCreateUserResult").append(')') }
}
