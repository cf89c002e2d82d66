/*
 * Holds the decoded form of a ride-estimation list response: a list of Estimation entries plus an
 * optional selectedIndex. Every class is marked @JsonClass(generateAdapter = true), so Moshi reads
 * it through a generated adapter. In such an adapter, a non-null property with no default must be
 * present and non-null in the JSON, or decoding fails. Each Estimation nests its own types for
 * ride type, surge popup text, notices, availability and scheduling data.
 */
package kr.co.talvatix.tada.model.server

import app.ride.model.RideTiming
import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.Image
import kr.co.talvatix.tada.model.Int32Value
import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.RideEstimation
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.Timestamp

@JsonClass(generateAdapter = true)
data class UserListRideEstimationsResult(
    val rideEstimations: List<Estimation>,
    val selectedIndex: Int32Value?
) {
    /**
     * Most fields are nullable, but isCouponApplied, headline and shouldHeadlineHighlighted are
     * not and have no defaults, so an entry missing any of them makes the whole response fail to
     * decode.
     */
    @JsonClass(generateAdapter = true)
    data class Estimation(
        val rideType: RideType?,
        val estimation: RideEstimation?,
        val estimationToken: StringValue?,
        val estimationUuid: StringValue?,
        val estimationUnavailableIssue: StringValue?,
        val surgeInfo: SurgeInfo?,
        val notice: Notice?,
        val noticeAfterClick: NoticeAfterClick?,
        val isCouponApplied: Boolean,
        val rideAvailability: RideAvailability?,
        val scheduleAvailableRange: ScheduleAvailableRange?,
        val scheduledRideInfo: ScheduledRideInfo?,
        val rideRequestType: RideTiming?,
        val isSynovia: BoolValue?,
        val headline: String,
        val shouldHeadlineHighlighted: Boolean
    ) {
        @JsonClass(generateAdapter = true)
        data class RideType(
            val value: String,
            val image: Image?,
            val name: String,
            val seats: Int,
            val statusLabel: StringValue?
        )

        @JsonClass(generateAdapter = true)
        data class SurgeInfo(
            val popupTitle: String,
            val popupBody: String
        )

        @JsonClass(generateAdapter = true)
        data class Notice(
            @JvmField
            val image: Image?,
            @JvmField
            val title: StringValue?,
            @JvmField
            val body: String,
            val id: String
        )

        @JsonClass(generateAdapter = true)
        data class NoticeAfterClick(
            val image: Image?,
            val title: StringValue?,
            val body: String
        )

        @JsonClass(generateAdapter = true)
        data class RideAvailability(
            val isAvailable: Boolean,
            val issue: RideAvailabilityIssue?
        )

        /**
         * Both bounds may be null on their own, while stepMinute and description are required;
         * nothing here checks that startAt comes before endAt or that stepMinute is positive.
         */
        @JsonClass(generateAdapter = true)
        data class ScheduleAvailableRange(
            val startAt: Timestamp?,
            val endAt: Timestamp?,
            val stepMinute: Int,
            val description: String
        )

        /**
         * An empty JSON array gives an empty list, while a null or absent body fails decoding.
         */
        @JsonClass(generateAdapter = true)
        data class ScheduledRideInfo(val body: List<String>)
    }
}
