@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.content.Context
import app.time.SeoulZone
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.NumberFormat
import java.util.Locale
import kr.co.talvatix.libs.android.retrofit.RetrofitIOException
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.StringValue
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

// Times are shown in the service's zone, whatever the device's zone is.

fun DateTimeFormatter.formatTimeMillis(millis: Long): String =
    format(Instant.ofEpochMilli(millis).atZone(SeoulZone.seoulZone))

fun formatSeoulTime(formatter: DateTimeFormatter, millis: Long): String = formatter.formatTimeMillis(millis)

// Amounts: digits grouped the Korean way ("12,300"); the unit comes from the caller's string.

fun Number.formatNumberKorean(): String = NumberFormat.getNumberInstance(Locale.KOREA).format(this)

@JvmName("formatNumberKoreanOf")
fun formatNumberKorean(value: Number): String = value.formatNumberKorean()

fun Number.formatToKorean(): String = formatNumberKorean()

fun Number.toMoneyFormat(): String = formatNumberKorean()

/** A phone number in the national form used in Korea ("010-1234-5678"); unparsable input is kept. */
fun PhoneNumberUtil.formatKoreanNational(phoneNumber: String): String =
    try {
        format(parse(phoneNumber, "KR"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
    } catch (e: Exception) {
        phoneNumber
    }

@JvmName("formatKoreanNationalOf")
fun formatKoreanNational(util: PhoneNumberUtil, phoneNumber: String): String = util.formatKoreanNational(phoneNumber)

// Wrappers of the API's optional values

fun String.toStringValue(): StringValue = StringValue(this)

@JvmName("toStringValueOf")
fun toStringValue(value: String): StringValue = StringValue(value)

/** The message shown for a failed call: the server's own message, else a network or general one. */
fun getErrorMessage(error: Throwable, context: Context): String = when (error) {
    is TadaHttpException -> error.errorDto?.message ?: context.getString(R.string.error_unknown_message)
    is RetrofitIOException -> context.getString(R.string.error_network_failed_message)
    else -> context.getString(R.string.error_unknown_message)
}
