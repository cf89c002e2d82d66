/*
 * Converts UserRegisterCouponResult to and from JSON, using the CouponDTO and StringValue adapters
 * that Moshi looks up once at construction. Reading fills the two fields by their position in the
 * options table and skips unknown names. It accepts both a missing key and an explicit null,
 * leaving that field null, so it never throws for a missing value. Writing names both fields in
 * order and hands each value, null included, to its adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.StringValue

class UserRegisterCouponResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserRegisterCouponResult>() {
    /**
     * Order matters: index 0 means coupon and 1 means popupBody in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coupon", "popupBody")
    private val nullableCouponDTOAdapter: JsonAdapter<CouponDTO?> =
        moshi.adapter(CouponDTO::class.java, emptySet(), "coupon")
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "popupBody")

    override fun fromJson(reader: JsonReader): UserRegisterCouponResult {
        var coupon: CouponDTO? = null
        var popupBody: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated coupon key overwrites the earlier value, so the last occurrence wins.
                0 -> coupon = nullableCouponDTOAdapter.fromJson(reader)
                1 -> popupBody = nullableStringValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserRegisterCouponResult(
            coupon = coupon,
            popupBody = popupBody,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserRegisterCouponResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon")
        nullableCouponDTOAdapter.toJson(writer, value.coupon)
        writer.name("popupBody")
        nullableStringValueAdapter.toJson(writer, value.popupBody)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRegisterCouponResult)"
}
