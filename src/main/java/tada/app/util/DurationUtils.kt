package tada.app.util

import android.content.Context
import rider.fare.formatDuration

/** Formats a duration given in milliseconds ("~분", "~시간", "~시간 ~분"). */
object DurationUtils {
    fun format(context: Context, durationMillis: Long): String = formatDuration(context, durationMillis)
}
