package app.view.corner

import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.core.ResourceIds

class CornerViewSupport2(
	viewDesignSupportImpl: CornerViewDelegate = CornerViewDelegate(),
	onFocusChangeListenerSupportImpl: FocusChangeDispatcher = FocusChangeDispatcher(),
	onPressedChangeListenerSupportImpl: ViewState = ViewState(),
	preventBehindTouchSupportImpl: PreventBehindTouchImpl = PreventBehindTouchImpl(),
	preventTouchSupportImpl: PreventTouchImpl = PreventTouchImpl(),
) : CornerSupport,
		CornerDelegate by viewDesignSupportImpl,
		FocusChangeSupport by onFocusChangeListenerSupportImpl,
		StateMarker by onPressedChangeListenerSupportImpl,
		PreventBehindTouchSupport by preventBehindTouchSupportImpl,
		PreventTouchSupport by preventTouchSupportImpl {
	/**
	 * Constructor parameters used for `by` delegation cannot be reached from member functions, so
	 * each one is also kept as a property (TextViewDelegate reads them too).
	 */
	val viewDesignSupportImpl = viewDesignSupportImpl

	val onFocusChangeListenerSupportImpl = onFocusChangeListenerSupportImpl

	val onPressedChangeListenerSupportImpl = onPressedChangeListenerSupportImpl

	val preventBehindTouchSupportImpl = preventBehindTouchSupportImpl

	val preventTouchSupportImpl = preventTouchSupportImpl

	// Only the internal dispatcher may be installed as the view's focus listener.
	fun checkOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
		// A null listener also fails this check, so clearing the focus listener throws too.
		if (listener !is FocusChangeDispatcher) {
			throw IllegalArgumentException("Use addOnFocusChangeListener instead.")
		}
	}

	fun drawBackground(canvas: Canvas) {
		// A null clipRect means nothing is drawn. The same Rect is filled with the canvas clip
		// bounds on every call, so no Rect is allocated per draw.
		viewDesignSupportImpl.clipRect
				?.let { clipRect ->
					canvas.getClipBounds(clipRect)
					viewDesignSupportImpl.backgroundDrawable
							?.apply {
								bounds = clipRect
								draw(canvas)
							}
				}
	}

	fun drawBorder(canvas: Canvas) {
		viewDesignSupportImpl.clipRect
				?.let { clipRect ->
					canvas.getClipBounds(clipRect)
					viewDesignSupportImpl.borderDrawable
							?.apply {
								bounds = clipRect
								draw(canvas)
							}
				}
	}

	/**
	 * The two corner updates run only after every holder is filled, so they see the final
	 * attribute values.
	 */
	fun loadAttributes(view: View, attributes: AttributeSet?) {
		viewDesignSupportImpl.view = view
		view.context.obtainStyledAttributes(attributes, ResourceIds.ViewDesignSupport)
				.apply {
					viewDesignSupportImpl.backgroundHolder.setValue(getColorStateList(ResourceIds.ViewDesignSupport_backgroundColor))
					viewDesignSupportImpl.borderHolder.setValue(getColorStateList(ResourceIds.ViewDesignSupport_borderColor))
					viewDesignSupportImpl.borderWidthHolder.setValue(getDimensionPixelSize(ResourceIds.ViewDesignSupport_borderWidth, 0))
					// The attribute value is used as an ordinal index. The default 0 picks the
					// first CornerType, and a value outside the enum range throws.
					viewDesignSupportImpl.cornerTypeHolder.type = CornerType.values()[getInt(ResourceIds.ViewDesignSupport_cornerType, 0)]
					viewDesignSupportImpl.cornerRadiusHolder.setValue(getDimensionPixelSize(ResourceIds.ViewDesignSupport_cornerRadius, 0))
					viewDesignSupportImpl.topLeftHolder.setValue(getDimensionPixelSize(ResourceIds.ViewDesignSupport_cornerRadiusTopLeft, 0))
					viewDesignSupportImpl.topRightHolder.setValue(getDimensionPixelSize(ResourceIds.ViewDesignSupport_cornerRadiusTopRight, 0))
					viewDesignSupportImpl.bottomRightHolder.setValue(getDimensionPixelSize(ResourceIds.ViewDesignSupport_cornerRadiusBottomRight, 0))
					viewDesignSupportImpl.bottomLeftHolder.setValue(getDimensionPixelSize(ResourceIds.ViewDesignSupport_cornerRadiusBottomLeft, 0))
					viewDesignSupportImpl.clipToCornerHolder.setValue(getBoolean(ResourceIds.ViewDesignSupport_clipToCorner, false))
					viewDesignSupportImpl.updateClipToOutline()
					viewDesignSupportImpl.updateCornerRadii()
					// Every TypedArray is recycled before the next one is obtained.
					recycle()
				}
		// This dispatcher passes checkOnFocusChangeListener, so a view that routes
		// setOnFocusChangeListener through that check accepts it.
		// Installed once the view is attached: the views route the setter through a delegate that is not yet
		// assigned while they are being constructed.
		view.post { view.onFocusChangeListener = onFocusChangeListenerSupportImpl }
		onPressedChangeListenerSupportImpl.view = view
		view.context.obtainStyledAttributes(attributes, ResourceIds.ViewSupport)
				.apply {
					preventBehindTouchSupportImpl.state.setValue(getBoolean(ResourceIds.ViewSupport_preventBehindTouch, false))
					recycle()
				}
		view.context.obtainStyledAttributes(attributes, ResourceIds.ViewSupport)
				.apply {
					preventTouchSupportImpl.state.setValue(getBoolean(ResourceIds.ViewSupport_preventTouch, false))
					recycle()
				}
	}

	// When enabled, the super call still runs but the event is always reported as consumed.
	fun resolvePreventBehindTouch(superCall: () -> Boolean): Boolean =
			preventBehindTouchSupportImpl
					.state
					.value
					.let {
						// Unlike resolvePreventTouch, this still runs the super call for its side
						// effects.
						when (it) {
							true -> {
								superCall.invoke()
								true
							}
							false -> superCall.invoke()
						}
					}

	// When enabled, the super call is skipped and the event is reported as consumed.
	fun resolvePreventTouch(superCall: () -> Boolean): Boolean =
			if (preventTouchSupportImpl
							.state
							.value
			) {
				true
			} else {
				superCall.invoke()
			}

	fun updateDrawableState() {
		var changed = false
		viewDesignSupportImpl.backgroundDrawable
				?.apply {
					if (isStateful) {
						// The non-short-circuit `or` makes sure the border drawable still gets
						// setState even when the background already changed.
						changed = changed or setState(viewDesignSupportImpl.view.drawableState)
					}
				}
		viewDesignSupportImpl.borderDrawable
				?.apply {
					if (isStateful) {
						changed = changed or setState(viewDesignSupportImpl.view.drawableState)
					}
				}
		// The view is redrawn only when at least one drawable reports a change.
		if (changed) {
			viewDesignSupportImpl.view.invalidate()
		}
	}
}
