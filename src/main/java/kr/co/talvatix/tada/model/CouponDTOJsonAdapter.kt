/*
 * Converts CouponDTO to and from a JSON object with fifteen named properties. It uses one Moshi
 * adapter per property type, each fetched once from the Moshi instance given to the constructor.
 * fromJson walks the object key by key and matches each name against the options table by index.
 * It keeps values in local variables and builds the CouponDTO only after the whole object is read,
 * so missing required keys are found at the end. toJson writes the same fifteen names in a fixed
 * order through the same adapters.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CouponDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponDTO>() {
  /**
   * Each name's position is the index selectName returns in fromJson. For example, "benefitType"
   * is 8 and "isTadaPassCoupon" is 14, so reordering or inserting a name means renumbering the
   * branches of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "validAfter",
      "expiresAt", "couponCode", "isActive", "availableTypes", "conditionText",
      "benefitType", "minBenefitAmount", "maxBenefitAmount", "benefitAmount",
      "remainingUseCount", "totalUseCount", "isTadaPassCoupon")

  /**
   * One String adapter serves id, name and couponCode; the last argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableTimestampAdapter: JsonAdapter<Timestamp?> =
      moshi.adapter(Timestamp::class.java, emptySet(), "validAfter")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableTypes")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "conditionText")

  private val nullableBenefitTypeAdapter: JsonAdapter<CouponDTO.BenefitType?> =
      moshi.adapter(CouponDTO.BenefitType::class.java, emptySet(), "benefitType")

  /**
   * Shared by the three benefit amounts, which are plain required ints, unlike the two use counts,
   * which go through the nullable Int32Value adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minBenefitAmount")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter(Int32Value::class.java, emptySet(), "remainingUseCount")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
      moshi.adapter(BoolValue::class.java, emptySet(), "isTadaPassCoupon")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): CouponDTO {
    // Every property starts as null, so after the loop a null required property means its key
    // never appeared.
    var id: String? = null
    var name: String? = null
    var validAfter: Timestamp? = null
    var expiresAt: Timestamp? = null
    var couponCode: String? = null
    var isActive: Boolean? = null
    var availableTypes: List<String>? = null
    var conditionText: StringValue? = null
    var benefitType: CouponDTO.BenefitType? = null
    var minBenefitAmount: Int? = null
    var maxBenefitAmount: Int? = null
    var benefitAmount: Int? = null
    var remainingUseCount: Int32Value? = null
    var totalUseCount: Int32Value? = null
    var isTadaPassCoupon: BoolValue? = null
    reader.beginObject()
    // Keys may come in any order. A key that appears twice is read twice and the later value wins,
    // so "name":"A" followed by "name":"B" yields name B.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required properties reject an explicit JSON null at once, before any later keys are
        // read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'name' was null at ${reader.path}")
        // Nullable properties stay null both for a JSON null and for an absent key, so the result
        // cannot tell the two apart.
        2 -> validAfter = nullableTimestampAdapter.fromJson(reader)
        3 -> expiresAt = nullableTimestampAdapter.fromJson(reader)
        4 -> couponCode = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'couponCode' was null at ${reader.path}")
        5 -> isActive = booleanAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'isActive' was null at ${reader.path}")
        6 -> availableTypes = listOfStringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'availableTypes' was null at ${reader.path}")
        7 -> conditionText = nullableStringValueAdapter.fromJson(reader)
        8 -> benefitType = nullableBenefitTypeAdapter.fromJson(reader)
        9 -> minBenefitAmount = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'minBenefitAmount' was null at ${reader.path}")
        10 -> maxBenefitAmount = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'maxBenefitAmount' was null at ${reader.path}")
        11 -> benefitAmount = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'benefitAmount' was null at ${reader.path}")
        12 -> remainingUseCount = nullableInt32ValueAdapter.fromJson(reader)
        13 -> totalUseCount = nullableInt32ValueAdapter.fromJson(reader)
        14 -> isTadaPassCoupon = nullableBoolValueAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value must be skipped to leave the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is reported only here, with checks in argument order, so
    // an object lacking both id and name fails on id.
    return CouponDTO(
      id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
      name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
      validAfter = validAfter,
      expiresAt = expiresAt,
      couponCode = couponCode ?: throw JsonDataException(
          "Required property 'couponCode' missing at ${reader.path}"),
      isActive = isActive ?: throw JsonDataException(
          "Required property 'isActive' missing at ${reader.path}"),
      availableTypes = availableTypes ?: throw JsonDataException(
          "Required property 'availableTypes' missing at ${reader.path}"),
      conditionText = conditionText,
      benefitType = benefitType,
      minBenefitAmount = minBenefitAmount ?: throw JsonDataException(
          "Required property 'minBenefitAmount' missing at ${reader.path}"),
      maxBenefitAmount = maxBenefitAmount ?: throw JsonDataException(
          "Required property 'maxBenefitAmount' missing at ${reader.path}"),
      benefitAmount = benefitAmount ?: throw JsonDataException(
          "Required property 'benefitAmount' missing at ${reader.path}"),
      remainingUseCount = remainingUseCount,
      totalUseCount = totalUseCount,
      isTadaPassCoupon = isTadaPassCoupon,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CouponDTO?) {
    // A null coupon is refused; callers that need null handling wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written just before its value, so output order is fixed regardless of input
    // order.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("validAfter")
    nullableTimestampAdapter.toJson(writer, value.validAfter)
    writer.name("expiresAt")
    nullableTimestampAdapter.toJson(writer, value.expiresAt)
    writer.name("couponCode")
    stringAdapter.toJson(writer, value.couponCode)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("availableTypes")
    listOfStringAdapter.toJson(writer, value.availableTypes)
    writer.name("conditionText")
    nullableStringValueAdapter.toJson(writer, value.conditionText)
    writer.name("benefitType")
    nullableBenefitTypeAdapter.toJson(writer, value.benefitType)
    writer.name("minBenefitAmount")
    intAdapter.toJson(writer, value.minBenefitAmount)
    writer.name("maxBenefitAmount")
    intAdapter.toJson(writer, value.maxBenefitAmount)
    writer.name("benefitAmount")
    intAdapter.toJson(writer, value.benefitAmount)
    writer.name("remainingUseCount")
    nullableInt32ValueAdapter.toJson(writer, value.remainingUseCount)
    writer.name("totalUseCount")
    nullableInt32ValueAdapter.toJson(writer, value.totalUseCount)
    writer.name("isTadaPassCoupon")
    nullableBoolValueAdapter.toJson(writer, value.isTadaPassCoupon)
    writer.endObject()
  }

  /**
   * The 34 only sets the builder's initial capacity.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CouponDTO").append(')') }
}
