package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

import d1.j.h

import z0.b.b.a.a
import z0.c.a.t.j
import z0.j.a.m
import z0.j.a.r
import z0.j.a.v
import z0.j.a.y

/**
 * places must be present and non-null, or the read fails. An empty list still passes both checks.
 */
class UserSearchPlacesResultJsonAdapter(moshi: y) : m<UserSearchPlacesResult>() {
  private val options: r.a = r.a.a("places")

  private val listOfPlaceAdapter: m<List<UserSearchPlacesResult.Place>> =
      moshi.d(j.v1(List::class.java,
              UserSearchPlacesResult.Place::class.java), h.a, "places")

  override fun a(reader: r): UserSearchPlacesResult {
    var tmpList: List<UserSearchPlacesResult.Place>? = null
    reader.b()
    while (reader.l()) {
      when (reader.z(options)) {
        -1 -> {
          reader.I()
          reader.J()
        }
        // An explicit null is rejected here; a missing key is rejected after the loop.
        0 -> tmpList = listOfPlaceAdapter.a(reader) ?:
            throw JsonDataException(a.j(reader, a.J("Non-null value 'places' was null at ")))
      }
    }
    reader.g()
    return UserSearchPlacesResult(
        tmpList ?: throw JsonDataException(a.j(reader, a.J("Required property 'places' missing at "))))
  }

  override fun f(writer: v, value: UserSearchPlacesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.m("places")
    listOfPlaceAdapter.f(writer, value.places)
    writer.k()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UserSearchPlacesResult)"
  }
}
