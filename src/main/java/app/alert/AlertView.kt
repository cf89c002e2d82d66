/*
 * Framed alert view that inflates a layout chosen by subclasses and sizes its inner alert column
 * itself. onMeasure first lets the parent class measure, then measures the alert layout again at a
 * clamped width and a capped height. createButton adds equal-width buttons to the button row.
 */
package app.alert

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import app.util.dpToIntPx
import app.util.setVisibleOrGone
import app.util.viewPropertyFromFactory
import kotlin.math.max
import kotlin.math.min
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout
import kr.co.talvatix.tada.widget.TadaTextView

open class AlertView(context: Context) : TadaFrameLayout(context) {
    private val alertLayout by viewPropertyFromFactory<LinearLayout>(R.id.alert_layout)
    private val titleView by viewPropertyFromFactory<TextView>(R.id.title)
    private val messageView by viewPropertyFromFactory<TextView>(R.id.message)
    private val buttonContainer by viewPropertyFromFactory<LinearLayout>(R.id.button_container)

    init {
        // layoutResource is open and read during construction, so an override must not depend on
        // its own class's fields, which are not yet initialized at this point.
        View.inflate(context, layoutResource, this)
        ListenerRegistry.notifyListeners(this)
    }

    open val layoutResource: Int
        @LayoutRes
        get() = R.layout.dialog_alert

    /**
     * The button is already in buttonContainer with zero width and weight 1, so buttons share the
     * row equally; the caller sets text and click handling.
     */
    fun createButton(): TadaTextView = TadaTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        gravity = Gravity.CENTER
        setBackgroundColor(ContextCompat.getColor(context, R.color.tada_alert_button_bg))
        cornerRadiusBottomLeft = context.dpToIntPx(4).toFloat()
        cornerRadiusBottomRight = context.dpToIntPx(4).toFloat()

        val buttonParams = LinearLayout.LayoutParams(
            0, LinearLayout.LayoutParams.MATCH_PARENT, 1f
        )
        buttonContainer.addView(this, buttonParams)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - context.dpToIntPx(80)
        // Width is the parent width less 80dp, clamped to 260..360dp. A 400dp parent gives 320dp;
        // a 300dp parent gives 220, raised to 260.
        val desiredWidth = max(
            min(availableWidth, context.dpToIntPx(360)),
            context.dpToIntPx(260)
        )
        // AT_MOST caps the height at the parent height less 160dp, so shorter content keeps its
        // own height.
        val availableHeight = MeasureSpec.getSize(heightMeasureSpec) - context.dpToIntPx(160)

        alertLayout.measure(
            MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST)
        )
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
        titleView.setVisibleOrGone(!title.isNullOrEmpty())
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
    }
}
