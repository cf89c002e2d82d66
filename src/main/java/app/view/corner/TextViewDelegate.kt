/*
 * Adds corner, border, touch-blocking and shadow styling to a TextView by forwarding state to a
 * CornerViewSupport2 instance. Corner and touch properties pass straight through to sub-objects of
 * that instance. Shadow properties instead read and rewrite the TextView's own shadow layer. A
 * host view must call attachTextView first, which stores the view, hands the attributes to the
 * support object and applies shadow values from XML and text appearances. Afterwards the host
 * forwards layout changes and draw calls here.
 */
package app.view.corner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import app.core.R
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat

/**
 * The default argument gives each delegate its own support object; passing one in lets a caller
 * supply a preconfigured one.
 */
class TextViewDelegate(val viewSupportImpl: CornerViewSupport2 = CornerViewSupport2()) : CornerSupport,
    ShadowSupport {

    /**
     * Set only by attachTextView; the shadow getters, the shadow setters and applyTextAppearance
     * all read it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var textView: TextView

    /**
     * This and the following corner properties keep no state here: each get and set goes directly
     * to viewSupportImpl.viewDesignSupportImpl, so changes made through either object are seen by
     * both.
     */
    override var backgroundColor: ColorStateList?
        get() = viewSupportImpl.viewDesignSupportImpl.backgroundColor
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.backgroundColor = value
        }

    override var borderColor: ColorStateList?
        get() = viewSupportImpl.viewDesignSupportImpl.borderColor
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.borderColor = value
        }

    override var borderWidth: Int
        get() = viewSupportImpl.viewDesignSupportImpl.borderWidth
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.borderWidth = value
        }

    override var clipToCorner: Boolean
        get() = viewSupportImpl.viewDesignSupportImpl.clipToCorner
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.clipToCorner = value
        }

    override var cornerRadius: Float
        get() = viewSupportImpl.viewDesignSupportImpl.cornerRadius
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.cornerRadius = value
        }

    override var cornerRadiusBottomLeft: Float
        get() = viewSupportImpl.viewDesignSupportImpl.cornerRadiusBottomLeft
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.cornerRadiusBottomLeft = value
        }

    override var cornerRadiusBottomRight: Float
        get() = viewSupportImpl.viewDesignSupportImpl.cornerRadiusBottomRight
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.cornerRadiusBottomRight = value
        }

    override var cornerRadiusTopLeft: Float
        get() = viewSupportImpl.viewDesignSupportImpl.cornerRadiusTopLeft
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.cornerRadiusTopLeft = value
        }

    override var cornerRadiusTopRight: Float
        get() = viewSupportImpl.viewDesignSupportImpl.cornerRadiusTopRight
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.cornerRadiusTopRight = value
        }

    override var cornerType: CornerType
        get() = viewSupportImpl.viewDesignSupportImpl.cornerType
        set(value) {
            viewSupportImpl.viewDesignSupportImpl.cornerType = value
        }

    /**
     * The touch flags forward to their own sub-objects of viewSupportImpl, not to the design one.
     */
    override var preventBehindTouch: Boolean
        get() = viewSupportImpl.preventBehindTouchSupportImpl.preventBehindTouch
        set(value) {
            viewSupportImpl.preventBehindTouchSupportImpl.preventBehindTouch = value
        }

    override var preventTouch: Boolean
        get() = viewSupportImpl.preventTouchSupportImpl.preventTouch
        set(value) {
            viewSupportImpl.preventTouchSupportImpl.preventTouch = value
        }

    override fun hasFocus(): Boolean {
        // Focus state cannot be queried through this delegate.
        if (viewSupportImpl.onFocusChangeListenerSupportImpl != null) {
            throw UnsupportedOperationException()
        }

        throw NullPointerException()
    }

    val shadowColor: Int
        get() = textView.shadowColor

    /**
     * TextView exposes only setShadowLayer, so each shadow setter re-reads the other three current
     * values and replaces one; with radius 2, dx 0 and dy 1, setShadowColor(RED) calls
     * setShadowLayer(2, 0, 1, RED).
     */
    override fun setShadowColor(value: Int) {
            textView.setShadowLayer(
                textView.shadowRadius,
                textView.shadowDx,
                textView.shadowDy,
                value
            )
        }

    val shadowDx: Float
        get() = textView.shadowDx

    override fun setShadowDx(value: Float) {
            textView.setShadowLayer(
                textView.shadowRadius,
                value,
                textView.shadowDy,
                textView.shadowColor
            )
        }

    val shadowDy: Float
        get() = textView.shadowDy

    override fun setShadowDy(value: Float) {
            textView.setShadowLayer(
                textView.shadowRadius,
                textView.shadowDx,
                value,
                textView.shadowColor
            )
        }

    val shadowRadius: Float
        get() = textView.shadowRadius

    /**
     * Changing the radius keeps both offsets and the color at their current values.
     */
    override fun setShadowRadius(value: Float) {
            textView.setShadowLayer(
                value,
                textView.shadowDx,
                textView.shadowDy,
                textView.shadowColor
            )
        }

    fun resolvePreventTouch(block: () -> Boolean): Boolean =
        viewSupportImpl.resolvePreventTouch(block)

    fun preventFocusSteal(block: () -> Boolean): Boolean =
        viewSupportImpl.resolvePreventBehindTouch(block)

    fun onLayoutChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // Radii are recomputed on layout only for CAPSULE; other corner types keep their stored
        // radii when the bounds change.
        if (cornerType === CornerType.CAPSULE)
            viewSupportImpl.viewDesignSupportImpl.updateCornerRadii()
    }

    override fun addOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener?) {
        viewSupportImpl.addOnFocusChangeListener(onFocusChangeListener)
    }

    override fun removeOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener?) {
        viewSupportImpl.removeOnFocusChangeListener(onFocusChangeListener)
    }

    fun drawBackground(canvas: Canvas) =
        viewSupportImpl.drawBorder(canvas)

    fun drawForeground(canvas: Canvas) =
        viewSupportImpl.drawBackground(canvas)

    /**
     * Call once, before any shadow access; the view is stored first because applyTextAppearance
     * below reads it.
     */
    fun attachTextView(textView: TextView, attrs: AttributeSet?) {
        this.textView = textView

        // The support object gets the same attribute set before the shadow attributes are handled
        // here.
        viewSupportImpl.loadAttributes(textView, attrs)

        val styledAttributes =
            textView.context.obtainStyledAttributes(attrs, R.styleable.TextViewSupport)

        // Order matters: a text appearance's shadow is applied first so that shadow attributes set
        // directly on the view override it, and the overlay style is applied last.
        if (styledAttributes.hasValue(R.styleable.TextViewSupport_android_textAppearance))
            applyTextAppearance(
                textView.context,
                styledAttributes.getResourceIdOrThrow(R.styleable.TextViewSupport_android_textAppearance)
            )

        // The presence of shadowRadius alone turns the shadow on; missing dx and dy fall back to 0
        // and the color to black, and dimensions become whole pixels before the float conversion.
        if (styledAttributes.hasValue(R.styleable.TextViewSupport_shadowRadius)) {
            textView.setShadowLayer(
                styledAttributes.getDimensionPixelSize(R.styleable.TextViewSupport_shadowRadius, 0)
                    .toFloat(),
                styledAttributes.getDimensionPixelSize(R.styleable.TextViewSupport_shadowDx, 0)
                    .toFloat(),
                styledAttributes.getDimensionPixelSize(R.styleable.TextViewSupport_shadowDy, 0)
                    .toFloat(),
                styledAttributes.getColor(R.styleable.TextViewSupport_shadowColor, Color.BLACK)
            )
        }

        if (styledAttributes.hasValue(R.styleable.TextViewSupport_textAppearanceOverlay))
            // The overlay is applied through TextViewCompat to the view itself, last, so whatever
            // it sets wins over the values applied above.
            TextViewCompat.setTextAppearance(textView, styledAttributes.getResourceIdOrThrow(R.styleable.TextViewSupport_textAppearanceOverlay))

        // A TypedArray must be recycled once all values are read and must not be used afterwards.
        styledAttributes.recycle()
    }

    /**
     * Reads only the four shadow attributes from the given style resource and applies them to the
     * attached view; the context serves only to resolve the style.
     */
    fun applyTextAppearance(context: Context, @StyleRes resId: Int) {
        val textAppearanceAttributes =
            context.obtainStyledAttributes(resId, R.styleable.TextViewSupport)

        // As in attachTextView, the shadow changes only if the style defines shadowRadius;
        // otherwise the current shadow stays.
        if (textAppearanceAttributes.hasValue(R.styleable.TextViewSupport_shadowRadius))
            textView.setShadowLayer(
                textAppearanceAttributes.getDimensionPixelSize(
                    R.styleable.TextViewSupport_shadowRadius,
                    0
                ).toFloat(),
                textAppearanceAttributes.getDimensionPixelSize(
                    R.styleable.TextViewSupport_shadowDx,
                    0
                ).toFloat(),
                textAppearanceAttributes.getDimensionPixelSize(
                    R.styleable.TextViewSupport_shadowDy,
                    0
                ).toFloat(),
                textAppearanceAttributes.getColor(
                    R.styleable.TextViewSupport_shadowColor,
                    Color.BLACK
                )
            )

        textAppearanceAttributes.recycle()
    }
}
