/*
 * Maps UserGetUserStatusParams to and from JSON through Moshi with no properties. fromJson
 * consumes one object, discards every member and returns a new instance, and toJson writes an
 * empty object.
 */
package kr.co.talvatix.tada.model.server

public class UserGetUserStatusParamsJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.server.UserGetUserStatusParams>() {
  /**
   * Empty options make selectName return -1 for every name, so the loop only skips members.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of()

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      kr.co.talvatix.tada.model.server.UserGetUserStatusParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any object, whatever members it holds, gives a new instance, while input that is not an
    // object fails at beginObject.
    return UserGetUserStatusParams(
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value: kr.co.talvatix.tada.model.server.UserGetUserStatusParams?) {
    // Writing null throws instead of emitting JSON null.
    if (value == null) {
      throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): kotlin.String = buildString(58) {
      append("GeneratedJsonAdapter(")
      append("UserGetUserStatusParams")
      append(')')
    }
}
