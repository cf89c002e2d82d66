/*
 * Reads and writes UserGetQuataTixPopupContentResult as a JSON object through Moshi. The
 * constructor fetches one delegate adapter per distinct property type. fromJson scans the members
 * in any order, routes each known name to its delegate by index, and builds the result only after
 * the whole object is consumed, so required members are checked once at the end. toJson writes the
 * seven members in declaration order through the same delegates.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

public class UserGetQuataTixPopupContentResultJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult>()
    {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow this exact order, and inserting a name shifts every later branch.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("title", "description", "termsEntries",
      "acceptToken", "imageUrl", "isSkipAvailable", "type")

  /**
   * Shared by title, description and acceptToken; the "title" passed at lookup only names the
   * property in the lookup and does not limit its use.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String>

  private val listOfTermsEntryAdapter:
      com.squareup.moshi.JsonAdapter<kotlin.collections.List<kr.co.talvatix.tada.model.TermsEntry>>

  private val nullableStringValueAdapter: com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.StringValue?>

  private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean>

  private val nullableTypeAdapter:
      com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult.TermsPopupType?>

  init {
    val stringType: java.lang.reflect.Type = kotlin.String::class.java
    stringAdapter = moshi.adapter(stringType, kotlin.collections.emptySet(), "title")
    val listOfTermsEntryType: java.lang.reflect.Type =
        com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
        kr.co.talvatix.tada.model.TermsEntry::class.java)
    listOfTermsEntryAdapter = moshi.adapter(listOfTermsEntryType, kotlin.collections.emptySet(),
        "termsEntries")
    val nullableStringValueType: java.lang.reflect.Type = kr.co.talvatix.tada.model.StringValue::class.java
    nullableStringValueAdapter = moshi.adapter(nullableStringValueType,
        kotlin.collections.emptySet(), "imageUrl")
    // The primitive boolean class is used so the lookup matches the non-null Boolean property.
    val booleanType: java.lang.reflect.Type = kotlin.Boolean::class.javaPrimitiveType!!
    booleanAdapter = moshi.adapter(booleanType, kotlin.collections.emptySet(), "isSkipAvailable")
    val nullableTypeType: java.lang.reflect.Type =
        kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult.TermsPopupType::class.java
    nullableTypeAdapter = moshi.adapter(nullableTypeType, kotlin.collections.emptySet(), "type")
  }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult {
    // Each local stays null until its name is seen, which is how the checks after the loop detect
    // a missing member; a repeated name overwrites the earlier value, so the last one wins.
    var title: kotlin.String? = null
    var description: kotlin.String? = null
    var termsEntries: kotlin.collections.List<kr.co.talvatix.tada.model.TermsEntry>? = null
    var acceptToken: kotlin.String? = null
    var imageUrl: kr.co.talvatix.tada.model.StringValue? = null
    var isSkipAvailable: kotlin.Boolean? = null
    var type:
        kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult.TermsPopupType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside the options, such as "extra", give -1 and are skipped together with their
      // value, so extra members do not stop parsing.
      when (reader.selectName(this.options)) {
        // A member that is present but set to JSON null fails at once for a non-null property,
        // with the reader path in the message; for example "title": null fails here rather than
        // after the loop.
        0 -> title = this.stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'title' was null at ${reader.path}")
        1 -> description = this.stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'description' was null at ${reader.path}")
        2 -> termsEntries = this.listOfTermsEntryAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'termsEntries' was null at ${reader.path}")
        3 -> acceptToken = this.stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'acceptToken' was null at ${reader.path}")
        // imageUrl and type accept null, so an explicit null and an absent member both leave the
        // value null.
        4 -> imageUrl = this.nullableStringValueAdapter.fromJson(reader)
        5 -> isSkipAvailable = this.booleanAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'isSkipAvailable' was null at ${reader.path}")
        6 -> type = this.nullableTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required members absent from the object throw here. An object lacking acceptToken passes the
    // loop and fails at this step, while a missing imageUrl or type is passed on as null.
    return UserGetQuataTixPopupContentResult(
        title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        description = description ?: throw
            JsonDataException("Required property 'description' missing at ${reader.path}"),
        termsEntries = termsEntries ?: throw
            JsonDataException("Required property 'termsEntries' missing at ${reader.path}"),
        acceptToken = acceptToken ?: throw
            JsonDataException("Required property 'acceptToken' missing at ${reader.path}"),
        imageUrl = imageUrl,
        isSkipAvailable = isSkipAvailable ?: throw
            JsonDataException("Required property 'isSkipAvailable' missing at ${reader.path}"),
        type = type
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value: kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult?) {
    // Null is refused because this adapter only handles a present object.
    if (value == null) {
      throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written on every call in a fixed order; how a null imageUrl or type
    // comes out depends on the writer's null settings.
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("description")
    this.stringAdapter.toJson(writer, value.description)
    writer.name("termsEntries")
    this.listOfTermsEntryAdapter.toJson(writer, value.termsEntries)
    writer.name("acceptToken")
    this.stringAdapter.toJson(writer, value.acceptToken)
    writer.name("imageUrl")
    this.nullableStringValueAdapter.toJson(writer, value.imageUrl)
    writer.name("isSkipAvailable")
    this.booleanAdapter.toJson(writer, value.isSkipAvailable)
    writer.name("type")
    this.nullableTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * 71 is only the starting capacity of the builder, which grows if the text needs more.
   */
  public override fun toString(): kotlin.String = buildString(71) {
      append("GeneratedJsonAdapter(")
      append("UserGetQuataTixPopupContentResult")
      append(')')
    }
}
