/*
 * Shows a ride's fare estimate in three text lines: a caption, the formatted estimated cost, and a
 * cost range that is shown only when the formatter returns one.
 */
package kr.co.talvatix.tada.rider.root.main.ride.component

import app.util.setVisibleOrGone
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import rider.fare.formatCostRange
import rider.fare.formatEstimatedCost
import app.ui.routeview.ThreeTextBinding
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideEstimation
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class RideCostView(context: Context, attrs: AttributeSet?) :
    TadaConstraintLayout(context, attrs) {

    val binding: ThreeTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.ride_cost_view, this)
        binding = ThreeTextBinding.bind(this)
        // The cost range line is drawn struck through. This is set once here, so every later
        // setContent call keeps it.
        binding.valueText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setContent(description: String?, estimation: RideEstimation?) {
        binding.subtitleText.text = description
        binding.titleText.text = formatEstimatedCost(context, estimation)
        val costRange = formatCostRange(context, estimation)
        binding.valueText.text = costRange
        // The range line is hidden with GONE rather than left empty, so the layout closes up when
        // formatCostRange gives null.
        binding.valueText.setVisibleOrGone(costRange != null)
    }
}
