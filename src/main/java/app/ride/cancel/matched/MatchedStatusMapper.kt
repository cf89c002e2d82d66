/*
 * Turns each ride update into the title and subtitle texts for the matched screen. It picks string
 * resources by ride status, by the synovia flag and, once the driver has arrived, by whether the
 * no-show waiting period has run out. Only the ride half of the incoming pair is used; the Unit
 * half carries no data.
 */
package app.ride.cancel.matched

import app.util.getEtaText
import app.util.getEtaTextMinutes
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideCancellationFeeType
import kr.co.talvatix.tada.model.RideDTO
import java.util.concurrent.TimeUnit

/**
 * 주행 상태에 맞는 (제목, 부제목) 문구를 만든다.
 */
class MatchedStatusMapper(private val dependencies: MatchedPresenter) : Function<Pair<RideDTO, Unit>, Pair<String, String>> {

    /**
     * Runs on every emission. ARRIVED results depend on the current clock, so the same ride can
     * map to different texts at different times.
     */
    override fun apply(pair: Pair<RideDTO, Unit>): Pair<String, String> {
        val (ride) = pair
        // A null is_synovia counts as not synovia.
        val isSynovia = ride.isSynovia?.value == true
        when (ride.status) {
            RideDTO.RideStatus.ACCEPTED -> {
                // ACCEPTED uses the minutes-based ETA helper, while PICKED_UP below uses
                // getEtaText. A null from either selects the no-ETA texts.
                val etaText = ride.getEtaTextMinutes(dependencies.context)
                // With an ETA, the title shows the arrival text and only the subtitle depends on
                // synovia.
                return if (etaText != null) {
                    Pair(
                        dependencies.context.getString(R.string.matched_ride_arrival, etaText),
                        if (isSynovia) {
                            dependencies.context.getString(R.string.matched_status_accepted_synovia_subtitle)
                        } else {
                            dependencies.context.getString(R.string.matched_status_accepted_tada_subtitle)
                        }
                    )
                } else if (isSynovia) {
                    Pair(
                        dependencies.context.getString(R.string.matched_status_accepted_synovia_no_eta_title),
                        dependencies.context.getString(R.string.matched_status_accepted_synovia_no_eta_subtitle)
                    )
                } else {
                    Pair(
                        dependencies.context.getString(R.string.matched_status_accepted_tada_no_eta_title),
                        dependencies.context.getString(R.string.matched_status_accepted_tada_no_eta_subtitle)
                    )
                }
            }
            RideDTO.RideStatus.ARRIVED -> {
                // Only the first no-show fee policy counts. If there is none, or the duration or
                // the arrival time is missing, the ride is treated as not expired.
                val policy =
                    ride.cancellationFeePolicies.firstOrNull { it.cancellationFeeType?.value == RideCancellationFeeType.Kind.NO_SHOW_CANCELLATION_FEE }
                val durationSeconds = policy?.cancellationPenaltyDurationSeconds
                val arriveTime = ride.arrivedAt?.value
                val isTimePassed = if (durationSeconds != null && arriveTime != null) {
                    // arrivedAt is compared with System.currentTimeMillis, so it is read as epoch
                    // milliseconds. Example: a 300 s duration with arrival 400000 ms ago gives
                    // 400000 > 300000, so it is expired; at exactly 300000 ms the strict
                    // comparison still says not expired.
                    val elapsedTime = System.currentTimeMillis() - arriveTime
                    (elapsedTime > TimeUnit.SECONDS.toMillis(durationSeconds.toLong()))
                } else {
                    false
                }
                // Synovia rides skip the expiry check and always get the synovia arrived texts.
                return if (isSynovia) {
                    Pair(
                        dependencies.context.getString(R.string.matched_status_arrived_synovia_title),
                        dependencies.context.getString(R.string.matched_status_arrived_synovia_subtitle)
                    )
                } else if (isTimePassed) {
                    Pair(
                        dependencies.context.getString(R.string.matched_status_arrived_expired_tada_title),
                        dependencies.context.getString(R.string.matched_status_arrived_expired_tada_subtitle)
                    )
                } else {
                    Pair(
                        dependencies.context.getString(R.string.matched_status_arrived_tada_title),
                        dependencies.context.getString(R.string.matched_status_arrived_tada_subtitle)
                    )
                }
            }
            RideDTO.RideStatus.PICKED_UP -> {
                // Here the synovia flag matters only when there is no ETA. With an ETA, both kinds
                // of ride get the same subtitle.
                val etaText = ride.getEtaText(dependencies.context)
                return if (etaText != null) {
                    Pair(
                        dependencies.context.getString(R.string.matched_ride_arrival, etaText),
                        dependencies.context.getString(R.string.matched_status_pickedup_subtitle)
                    )
                } else {
                    Pair(
                        dependencies.context.getString(R.string.matched_status_pickedup_no_eta_title),
                        if (isSynovia) {
                            dependencies.context.getString(R.string.matched_status_pickedup_synovia_no_eta_subtitle)
                        } else {
                            dependencies.context.getString(R.string.matched_status_pickedup_tada_no_eta_subtitle)
                        }
                    )
                }
            }
            RideDTO.RideStatus.CANCELED -> {
                // A canceled ride gets a title only. Its subtitle is an empty string, not null,
                // because the result type is non-null.
                return Pair(
                    dependencies.context.getString(R.string.matched_status_canceled),
                    ""
                )
            }
            else -> {
                // Any other status yields two empty strings instead of failing.
                return Pair(
                    "",
                    ""
                )
            }
        }
    }
}
