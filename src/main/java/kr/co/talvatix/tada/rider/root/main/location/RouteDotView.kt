/*
 * Draws a vertical route column: a start icon, stopover icons and a destination icon spread evenly
 * down the view, with a packed chain of small dots between each neighbouring pair. Counts and
 * margins come from styled attributes at construction and from delegated properties afterwards,
 * and each setter rebuilds every child from scratch through buildRoute(). Layout is collected in
 * one ConstraintSet while views are added and applied at the end. Horizontal guidelines,
 * optionally wrapped in a margin Space, split the height into equal slots.
 */
package kr.co.talvatix.tada.rider.root.main.location

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.Guideline

import app.util.setVisibleOrInvisible

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaImageView

public class RouteDotView(
    context: Context,
    attrs: AttributeSet?,
) : TadaConstraintLayout(context, attrs) {

    /**
     * Each delegated value lives in its own state object, so the init block can write the fields
     * directly and skip a rebuild per attribute.
     */
    private var locationCountState = LocationCountState()
    var locationCount: Int
            by locationCountState

    private var locationMarginState = DimensionState()
    var locationMargin: Int
            by locationMarginState

    private var gapDotCountState = GapDotCountState()
    var gapDotCount: Int
            by gapDotCountState

    private var gapDotMarginState = DimensionState()
    var gapDotMargin: Int
            by gapDotMarginState

    private var locationIconVisible: Boolean = true

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RouteDotView)
        // Each read falls back to the state's current default when the attribute is absent from
        // the layout.
        locationCountState.count = array.getInteger(2, locationCountState.count)
        locationMarginState.margin = array.getDimensionPixelSize(4, locationMarginState.margin)
        gapDotCountState.count = array.getInteger(0, gapDotCountState.count)
        gapDotMarginState.margin = array.getDimensionPixelSize(1, gapDotMarginState.margin)
        locationIconVisible = array.getBoolean(3, locationIconVisible)
        array.recycle()

        // Builds once, with all attribute values already in place.
        buildRoute()
    }

    /**
     * Only stores the flag. Existing icons keep their visibility until a later property change
     * calls buildRoute().
     */
    fun setLocationIconVisible(visible: Boolean) {
        locationIconVisible = visible
    }

    private fun buildRoute() {
        // Starts from an empty layout each time, so repeated builds don't pile up old icons, dots
        // and guidelines.
        removeAllViews()
        val cs = ConstraintSet()

        // set locations' center vertical line
        // locationPoints 는 locationMargin 이 있을 때를 대비해 locationCount-1 개 만큼의 collection
        // [locationPoints[i-1], locationPoints[i]] 가 i번 째 location 의 수직선 상 위치
        val locationPoints: List<Int> = ArrayList<Int>().apply {
            (0 until locationCount - 1).forEach { index ->
                val point = Guideline(context).apply {
                    id = View.generateViewId()
                    addView(this)

                    cs.create(id, ConstraintSet.HORIZONTAL)
                    // With locationCount 3, the guidelines sit at 1/3 and 2/3 of the height (index
                    // 0 gives 0.333, index 1 gives 0.667), which makes locationCount - 1
                    // boundaries between equal slots.
                    cs.setGuidelinePercent(id, 1f / locationCount * (index + 1))
                }

                // With a margin, a Space of that height is centred on the guideline and its id is
                // stored instead, so the icons on either side stop locationMargin/2 away from the
                // line.
                if (locationMargin > 0) {
                    Space(context).apply {
                        id = View.generateViewId()
                        addView(this)

                        cs.constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                        cs.constrainHeight(id, locationMargin)
                        cs.connect(id, TOP, point.id, TOP)
                        cs.connect(id, BOTTOM, point.id, BOTTOM)
                        add(id)
                    }
                } else {
                    add(point.id)
                }
            }
        }

        // set top, bottom constraints of locations
        val locationIconList = mutableListOf<View>()
        (0 until locationCount).forEach { index ->
            val topId: Int
            val bottomId: Int

            // The first slot runs from the parent top (id 0 is the parent) to the first boundary,
            // and the last slot runs from the final boundary to the parent bottom. Middle slot i
            // lies between boundaries i-1 and i; with 3 locations, for example, the middle icon
            // spans points[0] to points[1].
            if (index == 0) {
                topId = 0
                bottomId = locationPoints.getOrElse(index) { 0 }
            } else if (index == locationCount - 1) {
                topId = locationPoints.getOrElse(index - 1) { 0 }
                bottomId = 0
            } else {
                topId = locationPoints.getOrElse(index - 1) { 0 }
                bottomId = locationPoints.getOrElse(index) { 0 }
            }

            // The destination branch is matched before the start branch, so a single location
            // would get the destination icon.
            val drawableId = when (index) {
                locationCount - 1 -> R.drawable.ic_destination // 도착지 아이콘
                0 -> R.drawable.ic_startpoint // 출발지 아이콘
                else -> R.drawable.ic_route_stopover // 경유지 아이콘
            }

            val locationIcon = TadaImageView(context).apply {
                id = View.generateViewId()
                setImageResource(drawableId)
                addView(this)

                cs.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                cs.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                // Start and end are both pinned to the parent, which centres the icon
                // horizontally.
                cs.connect(id, START, 0, START)
                cs.connect(id, END, 0, END)
                // locationPoint 가 없을 수 있으므로 (index == 0 일 때 등)
                if (topId == 0) {
                    // Against the parent, like sides are joined. Against a boundary, the icon's
                    // top meets the boundary's bottom, so the icon sits below it.
                    cs.connect(id, TOP, topId, TOP)
                } else {
                    cs.connect(id, TOP, topId, BOTTOM)
                }
                if (bottomId == 0) {
                    cs.connect(id, BOTTOM, bottomId, BOTTOM)
                } else {
                    // The icon's bottom meets the top of the next boundary, which keeps it inside
                    // its slot.
                    cs.connect(id, BOTTOM, bottomId, TOP)
                }
            }

            // check for gap dots connection
            if (index > 0) {
                // locationIconList holds only earlier icons here because the current icon is
                // appended at the end of the loop body, so index - 1 is the icon directly above.
                val id1 = locationIconList[index - 1].id // top location id
                val id2 = locationIcon.id // bottom location id
                val dotCount = gapDotCount

                // A count of zero or less draws no dots in this gap. With 3 dots, bottom margins
                // go on the first 2 only, so spacing appears between dots and not before the lower
                // icon.
                if (dotCount > 0) {
                    // Filled with generated ids in creation order, which is the top-to-bottom
                    // order of the chain.
                    val gapDotIds = IntArray(dotCount)

                    // setup and add each dot
                    (0 until dotCount).forEach { index ->
                        TadaImageView(context).apply {
                            id = View.generateViewId()
                            gapDotIds[index] = id
                            setImageResource(R.drawable.ic_route_dot)
                            addView(this)

                            cs.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                            cs.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                            cs.connect(id, START, 0, START)
                            cs.connect(id, END, 0, END)
                        }
                    }

                    // packed vertical chain from the top location to the bottom location
                    cs.createVerticalChain(id1, TOP, id2, BOTTOM, gapDotIds, null, ConstraintSet.CHAIN_PACKED)

                    // set margin of bottom for each dot
                    (0 until dotCount - 1).forEach { index ->
                        cs.setMargin(gapDotIds[index], BOTTOM, gapDotMargin)
                    }
                }
            }

            locationIconList.add(locationIcon)
        }

        // Applied once after every view exists, since the set refers to children by their ids.
        cs.applyTo(this)

        // Only location icons follow locationIconVisible; dots and guidelines are left as built.
        locationIconList.forEach { it.setVisibleOrInvisible(locationIconVisible) }
    }

    // holds the location count and rebuilds the route whenever it changes
    private inner class LocationCountState : ReadWriteProperty<Any?, Int> {
        /**
         * The default of 2 gives just a start and a destination.
         */
        var count = 2

        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = count

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            // A value below 2 throws IllegalArgumentException before count or layout change.
            require(value >= 2) { "locationCount must be larger than 1" }
            count = value
            // Every assignment rebuilds, even when the value is unchanged.
            buildRoute()
        }
    }

    // holds a pixel dimension and rebuilds the route whenever it changes
    private inner class DimensionState : ReadWriteProperty<Any?, Int> {
        /**
         * A pixel size shared by locationMargin and gapDotMargin through separate instances. A
         * value of 0 leaves no gap around guidelines and no spacing between dots.
         */
        var margin = 0

        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = margin

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            margin = value
            buildRoute()
        }
    }

    // holds the gap dot count and rebuilds the route whenever it changes
    private inner class GapDotCountState : ReadWriteProperty<Any?, Int> {
        /**
         * Three dots per gap by default. The setter accepts any value, and values of 0 or less
         * draw no dots.
         */
        var count = 3

        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = count

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            count = value
            buildRoute()
        }
    }
}
