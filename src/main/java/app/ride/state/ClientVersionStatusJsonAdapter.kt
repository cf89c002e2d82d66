package app.ride.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserGetClientVersionStatusResult

/**
 * Moshi adapter for ClientVersionStatus (the stored latestVersionStatus). JSON keys are the property names;
 * updateTime is required, so a status read back keeps the time it was fetched.
 */
class ClientVersionStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClientVersionStatus>() {
  /**
   * Positions match the branches in fromJson: 0 is "status", 1 is "message", 2 is "updateTime".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "updateTime")

  private val nullableStatusAdapter: JsonAdapter<UserGetClientVersionStatusResult.Status?> =
      moshi.adapter(UserGetClientVersionStatusResult.Status::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updateTime")

  override fun fromJson(reader: JsonReader): ClientVersionStatus {
    var status: UserGetClientVersionStatusResult.Status? = null
    var message: String? = null
    var updateTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStatusAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> updateTime = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'updateTime' was null at ${reader.path}")
        -1 -> {
          // Unknown name: skipped with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The latest versions are not stored (ClientVersionStatus keeps only status and message).
    return ClientVersionStatus(UserGetClientVersionStatusResult(status, message?.let(::StringValue), "", "")).apply {
      this.updateTime = updateTime ?: throw JsonDataException("Required property 'updateTime' missing at ${reader.path}")
    }
  }

  override fun toJson(writer: JsonWriter, value_: ClientVersionStatus?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("updateTime")
    longAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ClientVersionStatus)"
}
