/*
 * Reads and writes UserGetTutorialContentResult, whose only property is welcomeCouponProvided. It
 * hands that nested object to whatever adapter Moshi supplies for WelcomeCouponProvided in the
 * constructor. Unknown members are skipped, and the property may be absent or null.
 */
package kr.co.talvatix.tada.model.server

public class UserGetTutorialContentResultJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.server.UserGetTutorialContentResult>()
    {
  /**
   * Index 0 is the only named branch in fromJson, and every other name yields -1.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("welcomeCouponProvided")

  private val nullableWelcomeCouponProvidedAdapter:
      com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.server.UserGetTutorialContentResult.WelcomeCouponProvided?>

  init {
    val nullableWelcomeCouponProvidedType:
        java.lang.reflect.Type = kr.co.talvatix.tada.model.server.UserGetTutorialContentResult.WelcomeCouponProvided::class.java
    nullableWelcomeCouponProvidedAdapter = moshi.adapter(nullableWelcomeCouponProvidedType,
        kotlin.collections.emptySet(), "welcomeCouponProvided")
  }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      kr.co.talvatix.tada.model.server.UserGetTutorialContentResult {
    var welcomeCouponProvided:
        kr.co.talvatix.tada.model.server.UserGetTutorialContentResult.WelcomeCouponProvided? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A repeated welcomeCouponProvided member replaces the earlier value, so the last one
        // wins.
        0 -> welcomeCouponProvided = this.nullableWelcomeCouponProvidedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is required, so an empty object {} yields a result whose welcomeCouponProvided is
    // null.
    return UserGetTutorialContentResult(
      welcomeCouponProvided = welcomeCouponProvided
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value: kr.co.talvatix.tada.model.server.UserGetTutorialContentResult?) {
    if (value == null) {
      throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("welcomeCouponProvided")
    // The nested object is written by the delegate, so its shape follows that adapter.
    this.nullableWelcomeCouponProvidedAdapter.toJson(writer, value.welcomeCouponProvided)
    writer.endObject()
  }

  public override fun toString(): kotlin.String = buildString(58) {
      append("GeneratedJsonAdapter(")
      append("UserGetTutorialContentResult")
      append(')')
    }
}
