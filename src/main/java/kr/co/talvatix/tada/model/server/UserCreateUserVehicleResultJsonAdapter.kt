/*
 * Converts UserCreateUserVehicleResult to and from a JSON object whose only recognized key is
 * vehicle, delegating the nested object to the UserVehicleDTO adapter fetched from Moshi at
 * construction. fromJson never reports a missing key: absent, null or empty input all give a null
 * vehicle. Other keys are skipped, and a repeated vehicle key keeps its last value.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.UserVehicleDTO

class UserCreateUserVehicleResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCreateUserVehicleResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vehicle")

  private val nullableUserVehicleDTOAdapter: JsonAdapter<UserVehicleDTO?> =
      moshi.adapter<UserVehicleDTO?>(UserVehicleDTO::class.java, emptySet(), "vehicle")

  override fun fromJson(reader: JsonReader): UserCreateUserVehicleResult {
    var vehicle: UserVehicleDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vehicle = nullableUserVehicleDTOAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Consumes the unmatched name and then its value, so the loop stays aligned on the
            // next key.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return UserCreateUserVehicleResult(
        vehicle = vehicle
    )
  }

  override fun toJson(writer: JsonWriter, value: UserCreateUserVehicleResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicle")
    // A null vehicle is passed through to the nullable adapter rather than refused.
    nullableUserVehicleDTOAdapter.toJson(writer, value.vehicle)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserCreateUserVehicleResult").append(')') }
}
