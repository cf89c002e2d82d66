package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

import d1.j.h

import z0.b.b.a.a
import z0.j.a.m
import z0.j.a.r
import z0.j.a.v
import z0.j.a.y

class UserSearchPlacesParamsJsonAdapter(moshi: y) : m<UserSearchPlacesParams>() {
  private val options: r.a = r.a.a("keyword", "hint")

  private val stringAdapter: m<String> = moshi.d(String::class.java, h.a, "keyword")

  private val nullableHintAdapter: m<UserSearchPlacesParams.Hint?> =
      moshi.d(UserSearchPlacesParams.Hint::class.java, h.a, "hint")

  override fun a(reader: r): UserSearchPlacesParams {
    var tmpString: String? = null
    reader.b()
    var tmpHint: UserSearchPlacesParams.Hint? = null
    while (reader.l()) {
      // Names outside options fall into -1 and do not fail the read, so extra fields are
      // tolerated.
      when (reader.z(options)) {
        -1 -> {
          reader.I()
          reader.J()
        }
        0 -> tmpString = stringAdapter.a(reader) ?:
            throw JsonDataException(a.j(reader, a.J("Non-null value 'keyword' was null at ")))
        // Unlike keyword, hint accepts both an explicit null and an absent key, and either one
        // yields a null hint.
        1 -> tmpHint = nullableHintAdapter.a(reader)
      }
    }
    reader.g()
    // Whether keyword is present is checked only here, after the whole object has been consumed.
    return UserSearchPlacesParams(
        tmpString ?: throw JsonDataException(a.j(reader, a.J("Required property 'keyword' missing at "))),
        tmpHint)
  }

  override fun f(writer: v, value: UserSearchPlacesParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.m("keyword")
    stringAdapter.f(writer, value.keyword)
    writer.m("hint")
    nullableHintAdapter.f(writer, value.hint)
    writer.k()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UserSearchPlacesParams)"
  }
}
