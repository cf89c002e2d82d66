package kr.co.talvatix.tada.rider.root.main.menu.ride_history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import app.ride.model.RideCancellationInfo
import app.ridehistory.di.RideHistoryRouteLocationView
import app.util.l
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideCancellationFeeType
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.widget.TadaLinearLayout
import v0.a.b.b.e
import z0.c.a.t.j

class RideHistoryRouteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : TadaLinearLayout(context, attrs) {
    private val timeFormatter = h1.c.a.s.b.c("HH:mm")
    private val gray80Paint: Paint by lazy {
        Paint().apply {
            color = context.getColor(R.color.gray80)
        }
    }
    // Location views detached on a previous bind, reused before new ones are created
    private var cachedItemViews = mutableListOf<RideHistoryRouteLocationView>()

    enum class RouteStyle {
        COMPACT, FULL;
    }

    init {
        // Dividers go only between children, so N rows get N-1 spacers.
        setShowDividers(SHOW_DIVIDER_MIDDLE)
        orientation = VERTICAL
    }

    fun bindRide(ride: RideCancellationInfo, style: RouteStyle) {
        // Reusable location views must be collected before removeAllViews(). Children of any other
        // type are not kept.
        e.K(this).forEach {
            if (it is RideHistoryRouteLocationView) {
                cachedItemViews.add(it)
            }
        }

        removeAllViews()

        val items = mutableListOf<RouteItem>()

        // Canceled rides wrap the origin in a "matched" string chosen by paymentRequired, using ""
        // for a missing origin. For other statuses a missing origin leaves the name null.
        val originAddress = if (ride.status == RideDTO.RideStatus.CANCELED) {
            context.getString(
                if (ride.paymentRequired?.value == true) R.string.ride_history_matched_synovia_origin else R.string.ride_history_matched_origin,
                ride.origin?.let { l.r0(it) } ?: ""
            )
        } else {
            when (style) {
                RouteStyle.FULL -> ride.origin?.let { l.j0(it) }
                RouteStyle.COMPACT -> ride.origin?.let { l.r0(it) }
            }
        }
        // The origin time comes from feeAmount. A null feeAmount leaves the time empty.
        items.add(
            RouteItem(
                RideHistoryRouteLocationView.LocationType.ORIGIN,
                ride.feeAmount?.let { l.a0(timeFormatter, it.toLong()) },
                originAddress
            )
        )

        when (style) {
            RouteStyle.FULL -> {
                items.addAll(ride.waypoints.map {
                    RouteItem(RideHistoryRouteLocationView.LocationType.WAYPOINT, null, l.j0(it))
                })

                items.addAll(
                    ride.penaltyAmount?.let {
                        // One ADDITIONAL_WAYPOINT row is added per unit of penaltyAmount.value.
                        // Zero or null adds none, and a negative count makes List throw
                        // IllegalArgumentException.
                        List(it.value) {
                            RouteItem(
                                RideHistoryRouteLocationView.LocationType.ADDITIONAL_WAYPOINT,
                                null,
                                context.getString(R.string.ride_history_route_additional_waypoint)
                            )
                        }
                    } ?: emptyList()
                )
            }

            RouteStyle.COMPACT -> {
                // Waypoints and the penaltyAmount count collapse into a single WAYPOINTS row. For
                // example, 2 waypoints plus 1 gives one row, and a total of 0 adds nothing.
                val waypointCount = ride.waypoints.size + (ride.penaltyAmount?.value ?: 0)
                if (waypointCount > 0) {
                    items.add(
                        RouteItem(
                            RideHistoryRouteLocationView.LocationType.WAYPOINTS,
                            null,
                            context.getString(R.string.ride_history_route_compact_waypoints)
                        )
                    )
                }
            }
        }

        // Only DROPPED_OFF rides get a destination row, and only CANCELED rides get a cancellation
        // row. Other statuses end at the waypoints.
        if (ride.status == RideDTO.RideStatus.DROPPED_OFF) {
            items.add(
                RouteItem(
                    RideHistoryRouteLocationView.LocationType.DESTINATION,
                    ride.cancelledAt?.let { l.a0(timeFormatter, it.toLong()) },
                    when (style) {
                        RouteStyle.FULL -> ride.destination?.let { l.j0(it) }
                        RouteStyle.COMPACT -> ride.destination?.let { l.r0(it) }
                    }
                )
            )
        } else if (ride.status == RideDTO.RideStatus.CANCELED) {
            // Integer division truncates, so 150 seconds shows "2". Without a feePolicy the text
            // is "-".
            val penaltyDurationMinutesText = ride.feePolicy?.run {
                (this.cancellationPenaltyDurationSeconds / 60).toString()
            } ?: "-"

            // Kinds other than CANCELLATION and NO_SHOW, and a missing feeType, show the accident
            // text when the fee is waived and the plain canceled text otherwise.
            val address = ride.feeType?.value?.let {
                when (it) {
                    RideCancellationFeeType.Kind.CANCELLATION -> context.getString(
                        R.string.ride_history_canceled_with_cancellation_fee,
                        penaltyDurationMinutesText
                    )

                    RideCancellationFeeType.Kind.NO_SHOW -> context.getString(
                        R.string.ride_history_canceled_with_no_show_fee,
                        penaltyDurationMinutesText
                    )

                    else -> context.getString(
                        if (ride.isFeeWaived)
                            R.string.ride_history_finished_by_accident
                        else
                            R.string.ride_history_canceled
                    )
                }
            } ?: context.getString(
                if (ride.isFeeWaived)
                    R.string.ride_history_finished_by_accident
                else
                    R.string.ride_history_canceled
            )

            items.add(
                RouteItem(
                    if (ride.feeType.let { it != null && it.value != RideCancellationFeeType.Kind.NO_CANCELLATION_FEE }) {
                        RideHistoryRouteLocationView.LocationType.CANCELED_WITH_FEE
                    } else {
                        RideHistoryRouteLocationView.LocationType.CANCELED
                    },
                    ride.cancelledAt?.let { l.a0(timeFormatter, it.toLong()) },
                    address
                )
            )
        }

        // Rows get 5dp spacing once there are more than two. A bare origin and destination (2
        // rows) get 10dp.
        dividerDrawable = if (items.size > 2) {
            w0.j.k.a.e(context, R.drawable.space_ride_history_5dp)
        } else {
            w0.j.k.a.e(context, R.drawable.space_ride_history_10dp)
        }

        items.forEach {
            // A new location view is created only when j.G1 yields null for the cache.
            val itemView = j.G1(cachedItemViews) ?: RideHistoryRouteLocationView(context)
            itemView.locationType = it.type
            itemView.time = it.time
            itemView.name = it.name
            addView(itemView)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            // vertical route line behind the location markers
            val x = l.N(context, 46)
            l.O(canvas, x, 0, l.N(context, 48), height, gray80Paint)
        }
    }

    /**
     * Equality compares type, time and name by value. hashCode uses the same fields, with a null
     * field hashing to 0.
     */
    class RouteItem(val type: RideHistoryRouteLocationView.LocationType, val time: String?, val name: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RouteItem) return false

            if (type != other.type) return false
            if (time != other.time) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (time?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Item(type=$type, time=$time, name=$name)"
        }


    }
}
