/*
 * Converts UserGetQuataTixPopupContentParams to and from JSON through Moshi. Reading walks one
 * object and drops every member, since the type has no fields. Writing emits an empty object, and
 * the constructor looks up no adapters from the Moshi instance.
 */
package kr.co.talvatix.tada.model.server

public class UserGetQuataTixPopupContentParamsJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentParams>()
    {
  /**
   * With no names listed, selectName returns -1 for every key, so each member goes to the skip
   * branch.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of()

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentParams {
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
    // Any object input, such as {"a":1}, yields a new empty instance, while input that is not an
    // object fails at beginObject.
    return UserGetQuataTixPopupContentParams(
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value: kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentParams?) {
    // Null is refused, not written as JSON null.
    if (value == null) {
      throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): kotlin.String = buildString(69) {
      append("GeneratedJsonAdapter(")
      append("UserGetQuataTixPopupContentParams")
      append(')')
    }
}
