/*
 * Draws a ride's route as a vertical list of text rows, one per stop. The rows run origin first,
 * then each waypoint in order, then the destination. It passes the stop count to the route-dot
 * drawing beside them.
 */
package kr.co.talvatix.tada.rider.root.main.ride.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.routeview.RouteViewRefs
import app.util.dpToIntPx
import app.util.getNameOrAddress
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaTextView

class RideRouteView(context: Context, attrs: AttributeSet?) :
    TadaConstraintLayout(context, attrs) {

    val binding: RouteViewRefs

    init {
        LayoutInflater.from(context).inflate(R.layout.ride_route_view, this)
        binding = RouteViewRefs.bind(this)
    }

    /**
     * Safe to call again with a new route. Rows from the previous call are removed before the new
     * ones are added.
     */
    fun showRoute(
        origin: AddressedLocation,
        destination: AddressedLocation,
        waypoints: List<AddressedLocation>
    ) {
        // The stop order is fixed here. For example, two waypoints give four rows: origin,
        // waypoint one, waypoint two, destination.
        val locations = listOf(origin) + waypoints + listOf(destination)
        binding.container.removeAllViews()

        for (location in locations) {
            val locationTextView = TadaTextView(context).apply {
                // Each row shows the location's name, or its address when getNameOrAddress falls
                // back to it. Text is 14 dip, black and vertically centred.
                text = location.getNameOrAddress()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextColor(ContextCompat.getColor(context, R.color.black))
                gravity = Gravity.CENTER_VERTICAL
            }

            // Each row fills the width and has the fixed height from context.dpToIntPx(50).
            binding.container.addView(
                locationTextView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.dpToIntPx(50)
                )
            )
        }

        // The dot count always matches the number of rows just added. For example, it is 2 when
        // there are no waypoints.
        binding.routeDot.locationCount = locations.size
    }
}
