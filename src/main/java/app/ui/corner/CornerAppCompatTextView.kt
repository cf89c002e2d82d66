/*
 * A text view that hands corner, border, shadow, touch and focus behaviour to one TextViewDelegate
 * owned by each instance. The init block attaches the delegate to this view and its XML
 * attributes. After that, each framework callback either calls super and then forwards to the
 * delegate, or passes super to the delegate as a lambda. All support-interface getters resolve to
 * that same delegate.
 */
package app.ui.corner

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.view.corner.CornerDelegate
import app.view.corner.CornerSupport
import app.view.corner.FocusChangeSupport
import app.view.corner.StateMarker
import app.view.corner.TextViewDelegate
import app.view.corner.ViewSupport

open class CornerAppCompatTextView constructor(
	context: Context,
	attributes: AttributeSet?
) : AppCompatTextView(context, attributes), ViewSupport {
	private val supportDelegate = TextViewDelegate()

	override val onFocusChangeListenerSupportDelegate: FocusChangeSupport
		get() = viewSupportDelegate

	open val onPressedChangeListenerSupportDelegate: StateMarker
		get() = viewSupportDelegate

	override val preventBehindTouchDelegate: CornerSupport
		get() = viewSupportDelegate

	override val preventTouchDelegate: CornerSupport
		get() = viewSupportDelegate

	override val textViewSupportDelegate
		get() = supportDelegate

	override val viewDesignSupportDelegate: CornerDelegate
		get() = viewSupportDelegate

	/**
	 * The delegate getters above all chain here, so focus, pressed, touch and design support share
	 * one object.
	 */
	override val viewSupportDelegate: CornerSupport
		get() = textViewSupportDelegate

	override fun dispatchSetPressed(pressed: Boolean) {
		super.dispatchSetPressed(pressed)
		// Mirrors the pressed flag into the delegate's state, writing only when it differs, so
		// repeated dispatches with the same value write nothing.
		supportDelegate.viewSupportImpl
				.onPressedChangeListenerSupportImpl
				.let { state ->
					if (pressed != state.enabled) {
						state.enabled = pressed
					}
				}
	}

	/**
	 * The delegate receives super as a lambda and decides whether the default dispatch runs at
	 * all.
	 */
	override fun dispatchTouchEvent(event: MotionEvent): Boolean =
			supportDelegate
					.resolvePreventTouch { super.dispatchTouchEvent(event) }

	override fun drawableStateChanged() {
		super.drawableStateChanged()
		// Also called from the super constructor, before the delegate is assigned.
		supportDelegate
				?.viewSupportImpl?.updateDrawableState()
	}

	override fun onDraw(canvas: Canvas) {
		supportDelegate
				.drawForeground(canvas)
		super.onDraw(canvas)
		supportDelegate
				.drawBackground(canvas)
	}

	override fun onSizeChanged(
		width: Int,
		height: Int,
		oldWidth: Int,
		oldHeight: Int
	) {
		super.onSizeChanged(
				width,
				height,
				oldWidth,
				oldHeight
		)
		supportDelegate
				.onLayoutChanged(
						width,
						height,
						oldWidth,
						oldHeight
				)
	}

	override fun onTouchEvent(event: MotionEvent): Boolean =
			supportDelegate
					.preventFocusSteal { super.onTouchEvent(event) }

	/**
	 * The delegate's check runs first, so if it throws, super is never reached and the current
	 * listener stays installed.
	 */
	override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
		supportDelegate
				.viewSupportImpl
				.checkOnFocusChangeListener(listener)
		super.setOnFocusChangeListener(listener)
	}

	/**
	 * Shadow setters go only to the delegate; super is not called.
	 */
	override fun setShadowColor(color: Int) {
		textViewSupportDelegate.setShadowColor(color)
	}

	override fun setShadowDx(dx: Float) {
		textViewSupportDelegate.setShadowDx(dx)
	}

	override fun setShadowDy(dy: Float) {
		textViewSupportDelegate.setShadowDy(dy)
	}

	override fun setShadowRadius(radius: Float) {
		textViewSupportDelegate.setShadowRadius(radius)
	}

	override fun setTextAppearance(context: Context, resId: Int) {
		super.setTextAppearance(context, resId)
		supportDelegate
				.applyTextAppearance(context, resId)
	}

	/**
	 * supportDelegate is initialised above this block, so it is assigned before attachTextView
	 * reads the attributes.
	 */
	init {
		supportDelegate.attachTextView(
				this,
				attributes
		)
	}
}
