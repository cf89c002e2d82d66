/*
 * Renders one ride from history as a vertical list of location rows and draws a gray bar behind
 * them. bindRide turns the ride into RouteItems: an origin row, then waypoints, either listed one
 * per row (FULL) or collapsed into one row (COMPACT), then a drop-off or cancellation row that
 * depends on the status. It then fills the layout with RideHistoryRouteLocationView rows. Row
 * views from the previous bind are moved into a cache before the layout is cleared and are reused
 * in order, so a new view is created only when more rows are needed than were cached.
 */
package kr.co.talvatix.tada.rider.root.main.menu.ride_history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import app.ride.model.RideCancellationInfo
import app.ridehistory.di.RideHistoryRouteLocationView
import app.util.dpToIntPx
import app.util.drawRectWith
import app.util.formatTimeMillis
import app.util.getNameOrAddress
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideCancellationFeeType
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.widget.TadaLinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import org.threeten.bp.format.DateTimeFormatter

class RideHistoryRouteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : TadaLinearLayout(context, attrs) {
    /**
     * Times on the origin, destination and cancellation rows are formatted as 24-hour hour:minute.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    /**
     * Created on first access in onDraw, then reused for every later draw.
     */
    private val gray80Paint: Paint by lazy {
        Paint().apply {
            color = context.getColor(R.color.gray80)
        }
    }
    // Location views detached on a previous bind, reused before new ones are created
    private var cachedItemViews = mutableListOf<RideHistoryRouteLocationView>()

    /**
     * FULL gives each waypoint and additional waypoint its own row; COMPACT replaces them all with
     * a single WAYPOINTS row.
     */
    enum class RouteStyle {
        COMPACT, FULL;
    }

    init {
        // Middle dividers act as spacers between rows; bindRide picks their drawable on each bind.
        setShowDividers(SHOW_DIVIDER_MIDDLE)
        orientation = VERTICAL
    }

    fun bindRide(ride: RideCancellationInfo, style: RouteStyle) {
        // Current rows are collected before removeAllViews so they can be reattached below instead
        // of recreated; children of any other type are not cached.
        this.children.forEach {
            if (it is RideHistoryRouteLocationView) {
                cachedItemViews.add(it)
            }
        }

        removeAllViews()

        val items = mutableListOf<RouteItem>()

        // A canceled ride puts the origin name into a template, using the variant selected when
        // paymentRequired is true, and an empty name when origin is null; any other status shows
        // the plain origin name, or null when origin is missing.
        val originAddress = if (ride.status == RideDTO.RideStatus.CANCELED) {
            context.getString(
                if (ride.paymentRequired?.value == true) R.string.ride_history_matched_synovia_origin else R.string.ride_history_matched_origin,
                ride.origin?.let { it.getNameOrAddress() } ?: ""
            )
        } else {
            when (style) {
                RouteStyle.FULL -> ride.origin?.let { it.getNameOrAddress() }
                RouteStyle.COMPACT -> ride.origin?.let { it.getNameOrAddress() }
            }
        }
        items.add(
            RouteItem(
                RideHistoryRouteLocationView.LocationType.ORIGIN,
                ride.feeAmount?.let { timeFormatter.formatTimeMillis(it.toLong()) },
                originAddress
            )
        )

        when (style) {
            RouteStyle.FULL -> {
                items.addAll(ride.waypoints.map {
                    RouteItem(RideHistoryRouteLocationView.LocationType.WAYPOINT, null, it.getNameOrAddress())
                })

                items.addAll(
                    ride.penaltyAmount?.let {
                        // One ADDITIONAL_WAYPOINT row is made per unit of penaltyAmount.value, all
                        // with the same label; for example, a value of 2 adds two identical rows
                        // after the named waypoints.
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
                // Named and additional waypoints are summed; for example, 1 waypoint plus a value
                // of 2 gives 3, which still yields a single row, while a total of 0 adds none.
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

        // Only DROPPED_OFF and CANCELED rides get a final row; for any other status the route ends
        // with the origin or waypoint rows.
        if (ride.status == RideDTO.RideStatus.DROPPED_OFF) {
            items.add(
                RouteItem(
                    RideHistoryRouteLocationView.LocationType.DESTINATION,
                    ride.updatedAt?.let { timeFormatter.formatTimeMillis(it.toLong()) },
                    when (style) {
                        RouteStyle.FULL -> ride.destination?.let { it.getNameOrAddress() }
                        RouteStyle.COMPACT -> ride.destination?.let { it.getNameOrAddress() }
                    }
                )
            )
        } else if (ride.status == RideDTO.RideStatus.CANCELED) {
            // The minutes text is the policy's seconds divided by 60, or "-" when there is no
            // feePolicy.
            val penaltyDurationMinutesText = ride.feePolicy?.run {
                (this.cancellationPenaltyDurationSeconds / 60).toString()
            } ?: "-"

            // Both fee kinds put the minutes into their message; any other kind, or a missing
            // feeType or value, falls back to the accident or the plain canceled message, chosen
            // by isFeeWaived.
            val address = ride.feeType?.value?.let {
                when (it) {
                    RideCancellationFeeType.Kind.CANCELLATION_FEE -> context.getString(
                        R.string.ride_history_canceled_with_cancellation_fee,
                        penaltyDurationMinutesText
                    )

                    RideCancellationFeeType.Kind.NO_SHOW_CANCELLATION_FEE -> context.getString(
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
                    ride.createdAt?.let { timeFormatter.formatTimeMillis(it.toLong()) },
                    address
                )
            )
        }

        // Rows are spaced closer when there are more than two; for example, origin plus
        // destination (2 rows) gets 10dp spacing, and adding a compact waypoints row (3 rows)
        // switches to 5dp.
        dividerDrawable = if (items.size > 2) {
            ContextCompat.getDrawable(context, R.drawable.space_ride_history_5dp)
        } else {
            ContextCompat.getDrawable(context, R.drawable.space_ride_history_10dp)
        }

        items.forEach {
            // A cached view is taken out of the cache for reuse; a new one is created only when the cache is empty.
            val itemView = cachedItemViews.removeFirstOrNull() ?: RideHistoryRouteLocationView(context)
            itemView.locationType = it.type
            itemView.time = it.time
            itemView.name = it.name
            addView(itemView)
        }
    }

    /**
     * The bar runs from 46dp to 48dp across the full view height; children are drawn after onDraw,
     * so they cover it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            // vertical route line behind the location markers
            val x = context.dpToIntPx(46)
            canvas.drawRectWith(x, 0, context.dpToIntPx(48), height, gray80Paint)
        }
    }

    /**
     * Equality and the hash both combine type, time and name, so two rows with the same three
     * values are equal.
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
