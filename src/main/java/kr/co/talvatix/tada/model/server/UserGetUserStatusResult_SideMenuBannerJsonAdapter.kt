/*
 * Converts UserGetUserStatusResult.SideMenuBanner to and from a JSON object with the keys url,
 * image and logKey. fromJson walks the object once and matches each key against options. It hands
 * each value to that field's adapter and builds the banner only after the object closes. toJson
 * writes the three keys in a fixed order through the same adapters. url is required and may not be
 * null, while image and logKey may be absent or null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.Image
import kr.co.talvatix.tada.model.StringValue

internal class UserGetUserStatusResult_SideMenuBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetUserStatusResult.SideMenuBanner>() {
  /**
   * The index order here fixes the when branches in fromJson: url is 0, image is 1 and logKey is
   * 2, so reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "image", "logKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "logKey")

  override fun fromJson(reader: JsonReader): UserGetUserStatusResult.SideMenuBanner {
    var url: String? = null
    var image: Image? = null
    var logKey: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for url fails here, while a missing url key is caught only after
        // endObject; a repeated key overwrites the earlier value.
        0 -> {
          url = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'url' was null at ${reader.path}")
        }
        1 -> image = nullableImageAdapter.fromJson(reader)
        2 -> logKey = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetUserStatusResult.SideMenuBanner(
        url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}"),
        image = image,
        logKey = logKey
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetUserStatusResult.SideMenuBanner?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)
    writer.name("logKey")
    nullableStringValueAdapter.toJson(writer, value.logKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("UserGetUserStatusResult.SideMenuBanner)")
  }
}
