/*
 * A RecyclerView that paints its items only inside a fixed horizontal band and refuses every
 * touch. It serves as a display layer that only TimePickerRecyclerView's sync moves.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.time_picker

import app.util.dpToIntPx
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import kr.co.talvatix.tada.widget.TadaRecyclerView

class TimePickerOverlayRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    TadaRecyclerView(context, attrs) {
    override fun dispatchDraw(canvas: Canvas) {
        // save and restore bracket the clip so it limits only the children drawn by super.
        canvas.save()
        // Only draw the band between 80dp and 120dp.
        canvas.clipRect(
            0,
            context.dpToIntPx(80),
            width,
            context.dpToIntPx(120)
        )
        super.dispatchDraw(canvas)

        canvas.restore()
    }

    // The overlay ignores all touch input.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets touches on the overlay fall through to the column beneath it.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
