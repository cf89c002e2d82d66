/*
 * Formats durations and ride cost estimates. Durations become hour and minute strings. Estimates
 * become one amount or a min–max range, built from string resources and toMoneyFormat.
 * formatWonAmount is the shared path for a single amount.
 */
package rider.fare

import android.content.Context
import app.util.toMoneyFormat
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideEstimation

/**
 * 주어진 Duration을 포매팅 된 "~분", "~시간" 혹은 "~시간 ~분" 형태의 문자열로 리턴한다.
 */
fun formatDuration(context: Context, duration: Long): String {
    // 밀리초 단위를 올림해서 분 단위로 변환
    val totalMinutes = Math.ceil(duration / (60.0 * 1000)).toInt()
    // For example, 3,660,001 ms rounds up to 62 minutes, giving 1 hour 2 minutes and the
    // hour-minute string. 3,600,000 ms gives 1 hour 0 minutes and the hours-only string, and 0 ms
    // gives the minutes string with 0.
    val hours = totalMinutes / 60
    val minutes = totalMinutes % 60

    if (hours > 0 && minutes > 0) {
        return context.getString(R.string.common_duration_hm, hours, minutes)
    } else if (hours > 0) {
        return context.getString(R.string.common_duration_h, hours)
    } else {
        return context.getString(R.string.common_duration_m, minutes)
    }
}

fun formatEstimatedCost(context: Context, estimation: RideEstimation?): String {
    // A null estimation yields an empty string here, whereas formatCostRange returns null.
    if (estimation == null) {
        return ""
    }
    val estimatedCost = estimation.estimatedCost?.value
    // An exact estimatedCost takes priority. Otherwise equal min and max, such as 12000 and 12000,
    // show one amount, and unequal ones show a range.
    return if (estimatedCost != null) {
        context.resources.getString(R.string.confirm_estimated_cost, estimatedCost.toMoneyFormat())
    } else if (estimation.minCost == estimation.maxCost) {
        formatWonAmount(context, estimation.minCost)
    } else {
        context.resources.getString(
            R.string.confirm_estimated_cost_range,
            estimation.minCost.toMoneyFormat(),
            estimation.maxCost.toMoneyFormat()
        )
    }
}

fun formatWonAmount(context: Context, amount: Int): String {
    var withSign = ""
    // A negative amount is formatted from its absolute value with "- " in front, so -500 becomes
    // the minus prefix before the string for 500.
    if (amount < 0) {
        withSign = "- "
        withSign += context.resources.getString(R.string.common_won, (- amount).toMoneyFormat())
    } else {
        withSign += context.resources.getString(R.string.common_won, amount.toMoneyFormat())
    }
    return withSign
}

fun formatCostRange(context: Context, estimation: RideEstimation?): String? {
    if (estimation == null) {
        return null
    }

    val originalEstimatedCost = estimation.originalEstimatedCost?.value
    var costString: String?
    if (originalEstimatedCost != null) {
        costString = context.resources.getString(
            R.string.confirm_estimated_cost,
            originalEstimatedCost.toMoneyFormat()
        )
    } else {
        val originalMinCost = estimation.originalMinCost?.value
        val originalMaxCost = estimation.originalMaxCost?.value
        if (originalMinCost != null && originalMaxCost != null) {
            if (originalMinCost == originalMaxCost) {
                costString = formatWonAmount(context, originalMinCost)
            } else {
                costString = context.resources.getString(
                    R.string.confirm_estimated_cost_range,
                    originalMinCost.toMoneyFormat(),
                    originalMaxCost.toMoneyFormat()
                )
            }
        } else {
            costString = null
        }
    }

    return costString
}
