package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

import d1.j.h

import kr.co.talvatix.tada.model.AddressedLocation

import z0.b.b.a.a
import z0.j.a.m
import z0.j.a.r
import z0.j.a.v
import z0.j.a.y

class UserSearchPlacesResult_PlaceJsonAdapter(moshi: y) :
    m<UserSearchPlacesResult.Place>() {
  private val options: r.a = r.a.a("name", "address", "location")

  private val stringAdapter: m<String> = moshi.d(String::class.java, h.a, "name")

  private val nullableAddressedLocationAdapter: m<AddressedLocation?> =
      moshi.d(AddressedLocation::class.java, h.a, "location")

  /**
   * name and address must both be present and non-null. location may be null or absent.
   */
  override fun a(reader: r): UserSearchPlacesResult.Place {
    var tmpString: String? = null
    reader.b()
    var tmpString_: String? = null
    var tmpAddressedLocation: AddressedLocation? = null
    while (reader.l()) {
      when (reader.z(options)) {
        -1 -> {
          reader.I()
          reader.J()
        }
        // A null name fails at once with its path, before the remaining keys are read.
        0 -> tmpString = stringAdapter.a(reader) ?:
            throw JsonDataException(a.j(reader, a.J("Non-null value 'name' was null at ")))
        1 -> tmpString_ = stringAdapter.a(reader) ?:
            throw JsonDataException(a.j(reader,
            a.J("Non-null value 'address' was null at ")))
        // A null or absent location both leave tmpAddressedLocation null, so the two cases cannot
        // be told apart afterwards.
        2 -> tmpAddressedLocation = nullableAddressedLocationAdapter.a(reader)
      }
    }
    reader.g()
    // Presence checks run in declaration order, so when several properties are missing, only name
    // is reported.
    return UserSearchPlacesResult.Place(
        tmpString ?: throw JsonDataException(a.j(reader, a.J("Required property 'name' missing at "))),
        tmpString_ ?: throw JsonDataException(a.j(reader, a.J("Required property 'address' missing at "))),
        tmpAddressedLocation)
  }

  override fun f(writer: v, value: UserSearchPlacesResult.Place?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.m("name")
    stringAdapter.f(writer, value.name)
    writer.m("address")
    stringAdapter.f(writer, value.address)
    writer.m("location")
    nullableAddressedLocationAdapter.f(writer, value.location)
    writer.k()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UserSearchPlacesResult.Place)"
  }
}
