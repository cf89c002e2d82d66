@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.content.Context
import app.map.overlay.InfoWindowFactory
import app.map.overlay.MarkerFactory
import app.map.overlay.MarkerSetting
import app.ride.fee.RideDtoCancelInfo
import app.ride.fee.RideTier
import app.ride.fee.UserRideCancelInfo
import app.ride.model.RideCancellationInfo
import java.util.concurrent.TimeUnit
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideCancellationFeePolicy
import kr.co.talvatix.tada.model.RideCancellationFeeType
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.UserCompactRideDTO

// Ride type and status

fun RideDTO.getRideType(): RideTier = RideTier.parse(type)

val RideDTO.rideType: RideTier
    @JvmName("rideTypeOf") get() = getRideType()

fun RideDTO.isPremium(): Boolean = getRideType() == RideTier.PREMIUM

fun isPickedUp(status: RideDTO.RideStatus): Boolean = status == RideDTO.RideStatus.PICKED_UP

val RideDTO.isCanceled: Boolean
    get() = status == RideDTO.RideStatus.CANCELED

// The one view of a ride that full and compact rides share

fun RideDTO.toGenericRide(): RideCancellationInfo = RideDtoCancelInfo(this)

fun UserCompactRideDTO.toGenericRideCompact(): RideCancellationInfo = UserRideCancelInfo(this)

val RideDTO.generic: RideCancellationInfo
    @JvmName("genericOf") get() = toGenericRide()

/** The fee policy that applies to the ride's cancellation fee type, if any. */
fun RideCancellationInfo.findCancellationPolicy(): RideCancellationFeePolicy? =
    feePolicies?.find { it.cancellationFeeType == feeType }

/**
 * When the no-show fee starts to apply: the driver's arrival plus the waiting time of the ride's
 * no-show policy; null before arrival or without such a policy.
 */
fun RideDTO.getNoShowPenaltyTimeMillis(): Long? {
    val policy = cancellationFeePolicies.firstOrNull {
        it.cancellationFeeType?.value == RideCancellationFeeType.Kind.NO_SHOW_CANCELLATION_FEE
    } ?: return null
    val arrivedAt = arrivedAt?.value ?: return null
    return arrivedAt + TimeUnit.SECONDS.toMillis(policy.cancellationPenaltyDurationSeconds.toLong())
}

// Map markers of a ride

/** One numbered pin per waypoint, stacked above the origin (0) in visiting order. */
fun RideDTO.buildWaypointMarkers(context: Context): List<MarkerSetting> =
    waypoints.mapIndexed { index, waypoint ->
        MarkerSetting(
            MarkerFactory.createPinMarker(waypoint.toLatLng(), index + 1),
            InfoWindowFactory.createInfoWindow(
                context,
                R.drawable.map_info_window_seq_text_stroke,
                context.getString(R.string.common_waypoint, index + 1),
                zIndex = index + 1
            )
        )
    }

// Arrival time of the ride's next stop: the origin until pick-up, the destination after it

private fun RideDTO.nextStopEta() =
    if (status == RideDTO.RideStatus.PICKED_UP) destinationEta else originEta

/** Time left until the next stop, at least one minute ("1시간 5분", "7분"); null without an ETA. */
fun RideDTO.getEtaText(context: Context): String? {
    val minutes = nextStopEtaMinutes() ?: return null
    val hours = minutes / 60
    return when {
        hours > 0 && minutes % 60 > 0 -> context.getString(R.string.common_duration_hm, hours, minutes % 60)
        hours > 0 -> context.getString(R.string.common_duration_h, hours)
        else -> context.getString(R.string.common_duration_m, minutes)
    }
}

/** Like getEtaText, always in whole minutes ("65분"). */
fun RideDTO.getEtaTextMinutes(context: Context): String? =
    nextStopEtaMinutes()?.let { context.getString(R.string.common_duration_m, it) }

/** Started minutes until the next stop's ETA, at least 1. */
private fun RideDTO.nextStopEtaMinutes(): Long? {
    val eta = nextStopEta() ?: return null
    val millis = eta.timestamp - System.currentTimeMillis()
    return Math.ceil(millis / TimeUnit.MINUTES.toMillis(1).toDouble()).toLong().coerceAtLeast(1)
}
