/*
 * Reads and writes UserGetTutorialContentResult.WelcomeCouponProvided as a JSON object with four
 * members. The constructor gets three delegates from Moshi: one shared by both message texts, one
 * for the image and one for the event list. fromJson collects members in any order, skips unknown
 * ones and requires only brazeEventsOnConfirm. toJson always writes all four members in a fixed
 * order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

public class UserGetTutorialContentResult_WelcomeCouponProvidedJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.server.UserGetTutorialContentResult.WelcomeCouponProvided>()
    {
  /**
   * This order fixes the indices 0 to 3 used by fromJson; messageTitle and messageBody have
   * different indices but share one adapter.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("messageTitle", "messageBody", "image",
      "brazeEventsOnConfirm")

  private val nullableStringValueAdapter: com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.StringValue?>

  private val nullableImageAdapter: com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.Image?>

  /**
   * Elements are typed BrazeEvent?, while the list itself must be non-null, which fromJson checks
   * both when the value is read and after the loop.
   */
  private val listOfBrazeEventAdapter:
      com.squareup.moshi.JsonAdapter<kotlin.collections.List<kr.co.talvatix.tada.model.BrazeEvent?>>

  init {
    val nullableStringValueType:
        java.lang.reflect.Type = kr.co.talvatix.tada.model.StringValue::class.java
    nullableStringValueAdapter = moshi.adapter(nullableStringValueType,
        kotlin.collections.emptySet(), "messageTitle")
    val nullableImageType: java.lang.reflect.Type = kr.co.talvatix.tada.model.Image::class.java
    nullableImageAdapter = moshi.adapter(nullableImageType, kotlin.collections.emptySet(), "image")
    val listOfBrazeEventType: java.lang.reflect.Type =
        com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
        kr.co.talvatix.tada.model.BrazeEvent::class.java)
    listOfBrazeEventAdapter = moshi.adapter(listOfBrazeEventType, kotlin.collections.emptySet(),
        "brazeEventsOnConfirm")
  }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      kr.co.talvatix.tada.model.server.UserGetTutorialContentResult.WelcomeCouponProvided {
    // Null locals mark members not yet seen; only brazeEventsOnConfirm is checked for that after
    // the loop.
    var messageTitle: kr.co.talvatix.tada.model.StringValue? = null
    var messageBody: kr.co.talvatix.tada.model.StringValue? = null
    var image: kr.co.talvatix.tada.model.Image? = null
    var brazeEventsOnConfirm: kotlin.collections.List<kr.co.talvatix.tada.model.BrazeEvent?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // The text and image members accept an explicit null, which leaves them null just as if
        // they were absent.
        0 -> messageTitle = this.nullableStringValueAdapter.fromJson(reader)
        1 -> messageBody = this.nullableStringValueAdapter.fromJson(reader)
        2 -> image = this.nullableImageAdapter.fromJson(reader)
        // An explicit null list fails here, while an empty array [] is accepted and gives an empty
        // list.
        3 -> brazeEventsOnConfirm = this.listOfBrazeEventAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'brazeEventsOnConfirm' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with messageTitle, messageBody and image but no brazeEventsOnConfirm is rejected
    // here, while the other three may all be missing.
    return UserGetTutorialContentResult.WelcomeCouponProvided(
        messageTitle = messageTitle,
        messageBody = messageBody,
        image = image,
        brazeEventsOnConfirm = brazeEventsOnConfirm ?:
            throw JsonDataException("Required property 'brazeEventsOnConfirm' missing at ${reader.path}")
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value: kr.co.talvatix.tada.model.server.UserGetTutorialContentResult.WelcomeCouponProvided?) {
    // Null is refused rather than written, so a nullable use needs a wrapped adapter.
    if (value == null) {
      throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written on every call, in the same order as the options.
    writer.beginObject()
    writer.name("messageTitle")
    this.nullableStringValueAdapter.toJson(writer, value.messageTitle)
    writer.name("messageBody")
    this.nullableStringValueAdapter.toJson(writer, value.messageBody)
    writer.name("image")
    this.nullableImageAdapter.toJson(writer, value.image)
    writer.name("brazeEventsOnConfirm")
    this.listOfBrazeEventAdapter.toJson(writer, value.brazeEventsOnConfirm)
    writer.endObject()
  }

  public override fun toString(): kotlin.String = buildString(70) {
      append("GeneratedJsonAdapter(")
      append("UserGetTutorialContentResult.WelcomeCouponProvided")
      append(')')
    }
}
