/*
 * A vertical wheel list that slows flings, reports every scroll-state change, vibrates when the
 * selected position changes, and drags a linked overlay to match its scroll. The selection is
 * always the first visible item position. onScrolled is where both the sync and the haptics
 * happen.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.time_picker

import app.util.dpToIntPx
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.VibrationPlayer
import kr.co.talvatix.tada.widget.TadaRecyclerView

import io.reactivex.rxjava3.subjects.PublishSubject

class TimePickerRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    TadaRecyclerView(context, attrs) {

    /**
     * Set by the column views. When it is null, onScrolled skips the sync but still handles
     * haptics.
     */
    var recyclerViewInSync: TimePickerOverlayRecyclerView? = null
    /**
     * Null until the first onScrolled, so the first scroll always vibrates once.
     */
    private var lastSelection: Int? = null
    private val hapticFeedbackGenerator: VibrationPlayer by lazy {
        VibrationPlayer(context)
    }

    val onStateChanged = PublishSubject.create<Unit>()
    var isIdle: Boolean = true

    // Scale down the vertical fling velocity.
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // For example, a fling of 5000 px/s becomes 1000 px/s, giving a much shorter run before
        // the snap helper settles it.
        val adjustedVelocityY = (velocityY * 0.2).toInt()
        return super.fling(velocityX, adjustedVelocityY)
    }

    override fun onScrollStateChanged(state: Int) {
        // onStateChanged fires on every state change, idle or not.
        isIdle = state == RecyclerView.SCROLL_STATE_IDLE
        onStateChanged.onNext(Unit)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        recyclerViewInSync?.let { syncedRecyclerView ->
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val selectionPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val syncedLayoutManager = syncedRecyclerView.layoutManager as LinearLayoutManager
            // The top of the first visible item, zero or negative while it is partly scrolled off.
            // The overlay places the same position 80dp higher: a top of -12px puts it at -12px
            // minus 80dp. Throws if that item has no laid-out view.
            val offset = linearLayoutManager.findViewByPosition(selectionPosition)!!.top

            syncedLayoutManager
                .scrollToPositionWithOffset(selectionPosition, offset - context.dpToIntPx(80))
        }

        val currentSelection = getCurrentSelection()
        // Vibrates only when the first visible position changes, for example from 3 to 4, not on
        // every pixel of scroll.
        if (lastSelection == null || currentSelection != lastSelection) {
            lastSelection = getCurrentSelection()
            hapticFeedbackGenerator.vibrate(VibrationPlayer.VibrationType.ITEM_SELECTED)
        }
    }

    fun getCurrentSelection() =
        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
}
