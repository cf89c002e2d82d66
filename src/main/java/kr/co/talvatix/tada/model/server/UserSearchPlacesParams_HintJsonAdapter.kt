package kr.co.talvatix.tada.model.server

import d1.j.h

import kr.co.talvatix.tada.model.Location

import z0.j.a.m
import z0.j.a.r
import z0.j.a.v
import z0.j.a.y

/**
 * Neither property is checked for presence or null, so an empty object yields Hint(null, null).
 */
class UserSearchPlacesParams_HintJsonAdapter(moshi: y) :
    m<UserSearchPlacesParams.Hint>() {
  private val options: r.a = r.a.a("type", "location")

  private val nullableTypeAdapter: m<UserSearchPlacesParams.Hint.Type?> =
      moshi.d(UserSearchPlacesParams.Hint.Type::class.java, h.a, "type")

  private val nullableLocationAdapter: m<Location?> =
      moshi.d(Location::class.java, h.a, "location")

  override fun a(reader: r): UserSearchPlacesParams.Hint {
    // Nothing in this loop rejects a value itself. Any failure comes from the nested type or
    // location adapters.
    reader.b()
    var tmpType: UserSearchPlacesParams.Hint.Type? = null
    var tmpLocation: Location? = null
    while (reader.l()) {
      when (reader.z(options)) {
        -1 -> {
          reader.I()
          reader.J()
        }
        0 -> tmpType = nullableTypeAdapter.a(reader)
        1 -> tmpLocation = nullableLocationAdapter.a(reader)
      }
    }
    reader.g()
    return UserSearchPlacesParams.Hint(
        tmpType,
        tmpLocation)
  }

  override fun f(writer: v, value: UserSearchPlacesParams.Hint?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.m("type")
    nullableTypeAdapter.f(writer, value.type)
    writer.m("location")
    nullableLocationAdapter.f(writer, value.location)
    writer.k()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UserSearchPlacesParams.Hint)"
  }
}
