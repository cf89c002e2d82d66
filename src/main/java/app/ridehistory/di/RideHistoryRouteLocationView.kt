/*
 * Shows one row of a ride route: a title and a subtitle, plus a small marker painted straight onto
 * the canvas in a fixed column near the left edge. Setting name or time writes the value directly
 * into the bound text views. Setting locationType recolors the title and invalidates the view, so
 * onDraw repaints the marker for the new type. The init block inflates the layout into this view
 * and turns drawing on, so onDraw runs even though this is a layout container.
 */
package app.ridehistory.di

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.ridehistory.di.RideHistoryRouteLocationView.LocationType.*
import app.ui.routeview.TwoTextRowBinding
import app.util.drawRectWith
import app.util.dpToPixels
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout

class RideHistoryRouteLocationView(context: Context) : TadaLinearLayout(context) {
    enum class LocationType {
        ORIGIN,
        DESTINATION,
        WAYPOINT,
        ADDITIONAL_WAYPOINT,
        WAYPOINTS,
        CANCELED,
        CANCELED_WITH_FEE
    }

    var name: String? = null
        set(value) {
            field = value
            binding.titleText.text = value
        }
    var time: String? = null
        set(value) {
            field = value
            binding.subtitleText.text = value
        }
    /**
     * Title color is black for ORIGIN, WAYPOINT, DESTINATION and CANCELED, red for
     * CANCELED_WITH_FEE, and gray300 for ADDITIONAL_WAYPOINT and WAYPOINTS. The initial ORIGIN
     * value does not run this setter, so the title keeps its layout color until the first
     * assignment.
     */
    var locationType: LocationType = ORIGIN
        set(value) {
            field = value

            val textColorRes = when (value) {
                ORIGIN, WAYPOINT, DESTINATION, CANCELED -> R.color.black
                CANCELED_WITH_FEE -> R.color.tada_red
                else -> R.color.gray300
            }
            binding.titleText.setTextColor(ContextCompat.getColor(context, textColorRes))

            invalidate()
        }

    private val binding: TwoTextRowBinding

    /**
     * The paints are built on first use in onDraw and then reused on every later draw.
     */
    private val gray200Paint: Paint by lazy { Paint().apply { color = ContextCompat.getColor(context, R.color.gray200) } }
    private val gray800Paint: Paint by lazy { Paint().apply { color = ContextCompat.getColor(context, R.color.gray800) } }
    private val whitePaint: Paint by lazy { Paint().apply { color = ContextCompat.getColor(context, R.color.white) } }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP

        // Using this as the root attaches the inflated children to this view, which bind(this)
        // then looks up.
        LayoutInflater.from(context).inflate(R.layout.ride_history_route_location_view, this)
        binding = TwoTextRowBinding.bind(this)

        // Layout containers skip onDraw by default, so without this call no marker would be
        // painted.
        setWillNotDraw(false)
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)

        when (locationType) {
            ORIGIN -> {
                // Draws a white band over the top 6 dp, then a dark 8 dp square at 6–14 dp with a
                // white 4 dp square inside it, which leaves a hollow ring.
                c?.drawRectWith(context.dpToPixels(43), 0, context.dpToPixels(51), context.dpToPixels(6), whitePaint)
                c?.drawRectWith(context.dpToPixels(43), context.dpToPixels(6), context.dpToPixels(51), context.dpToPixels(14), gray800Paint)
                c?.drawRectWith(context.dpToPixels(45), context.dpToPixels(8), context.dpToPixels(49), context.dpToPixels(12), whitePaint)
            }

            DESTINATION, CANCELED_WITH_FEE, CANCELED -> {
                c?.drawRectWith(context.dpToPixels(43), context.dpToPixels(6), context.dpToPixels(51), context.dpToPixels(14), gray800Paint)
                // The white fill runs from 14 dp to the view's full height, so it tracks the row's
                // measured size.
                c?.drawRectWith(context.dpToPixels(43), context.dpToPixels(14), context.dpToPixels(51), height, whitePaint)
            }

            WAYPOINT, ADDITIONAL_WAYPOINT -> {
                c?.drawRectWith(context.dpToPixels(45), context.dpToPixels(8), context.dpToPixels(49), context.dpToPixels(12), gray200Paint)
            }

            // Draws a white 20 dp band with three 2 dp gray dots at 4, 9 and 14 dp.
            WAYPOINTS -> {
                c?.drawRectWith(context.dpToPixels(43), 0, context.dpToPixels(51), context.dpToPixels(20), whitePaint)
                c?.drawRectWith(context.dpToPixels(46), context.dpToPixels(4), context.dpToPixels(48), context.dpToPixels(6), gray200Paint)
                c?.drawRectWith(context.dpToPixels(46), context.dpToPixels(9), context.dpToPixels(48), context.dpToPixels(11), gray200Paint)
                c?.drawRectWith(context.dpToPixels(46), context.dpToPixels(14), context.dpToPixels(48), context.dpToPixels(16), gray200Paint)
            }
        }
    }
}
