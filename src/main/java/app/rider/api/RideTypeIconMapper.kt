/*
 * Maps a RideTier to a drawable resource id by the tier's ordinal, so reordering RideTier's
 * entries changes which icon each tier gets.
 */
package app.rider.api

import android.content.Context
import androidx.annotation.DrawableRes
import app.ride.fee.RideTier
import app.session.PrefsHolder
import kotlin.NoWhenBranchMatchedException

class RideTypeIconMapper(
    context: Context,
    campaignHandler: PrefsHolder
) {
    // The first and the last tier share the same icon
    @DrawableRes
    fun getRideTypeIconRes(rideType: RideTier): Int = when (rideType.ordinal) {
        // Ordinals above 5 throw NoWhenBranchMatchedException.
        0, 5 -> 2131230989
        1 -> 2131230988
        2 -> 2131230994
        3 -> 2131230990
        4 -> 2131230993
        else -> throw NoWhenBranchMatchedException()
    }
}
