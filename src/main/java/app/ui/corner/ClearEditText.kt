/*
 * An EditText that hands corner, border, shadow, touch and pressed-state handling to a
 * TextViewDelegate, and can also drive a sibling clear button and a sibling length counter that
 * are found by id in the parent ViewGroup. The constructors read the attributes once in
 * applyAttributes. The clear button and the counter are hooked to text and focus listeners in
 * onAttachedToWindow and unhooked in onDetachedFromWindow. updateClearButton runs on text, focus,
 * visibility and enabled changes; it shows or hides the button and swaps the end padding between
 * two configured values. The ViewSupport properties pass straight through to the ViewSupport
 * interface's implementations.
 */
package app.ui.corner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.core.ResourceIds
import app.ui.EmptyTextWatcher
import app.util.setInvisible
import app.util.setOnFocusChangeListenerSafe
import app.util.setVisibleOrInvisible
import app.view.corner.CornerDelegate
import app.view.corner.CornerSupport
import app.view.corner.CornerType
import app.view.corner.FocusChangeSupport
import app.view.corner.ShadowSupport
import app.view.corner.StateMarker
import app.view.corner.TextViewDelegate
import app.view.corner.ViewSupport
import androidx.core.content.res.getResourceIdOrThrow

/**
 * The corner & shadow support EditText with clear button. Example:
 *
 * ```
 * <ClearEditText
 *     android:id="@+id/editText"
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *
 *     // the clear button view id
 *     app:clearButtonId="@id/clearButton"
 *
 *     // whether the clear button is only visible while editText has focus
 *     app:clearButtonVisibleFocusedOnly="false"
 *
 *     // the right padding of editText when the clear button is visible
 *     app:clearButtonVisiblePadding="@dimen/edittext_padding_right_has_clear"
 *
 *     // the right padding of editText when the clear button is invisible
 *     app:clearButtonInvisiblePadding="@dimen/edittext_padding_right_none_clear"
 *
 *     // the length text view to display the length of editText text
 *     app:lengthViewId="@id/lengthView"
 *
 *     // change max length of editText
 *     app:maxLength="16" />
 * ```
 */
open class ClearEditText : AppCompatEditText, ViewSupport {

  /**
   * Stays null unless the clearButtonId attribute is set; applyAttributes detaches any earlier
   * instance before it replaces it.
   */
  private var clearButton: ClearButton? = null
  /**
   * Created only when maxLength is positive and lengthViewId is given; otherwise attach and detach
   * skip it.
   */
  private var lengthCounter: LengthCounter? = null
  override val textViewSupportDelegate: TextViewDelegate = TextViewDelegate()
  /**
   * -1 means "not configured"; updateClearButton leaves the end padding alone while the matching
   * value is negative.
   */
  private var visiblePadding: Int = -1
  private var invisiblePadding: Int = -1

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    applyAttributes(attributeSet)
  }

  constructor(context: Context) : super(context, null) {
    applyAttributes(null)
  }

  /**
   * Copies the pressed state into the delegate's pressed marker, and writes only when the value
   * actually differs.
   */
  override fun dispatchSetPressed(pressed: Boolean) {
    super.dispatchSetPressed(pressed)
    textViewSupportDelegate.viewSupportImpl.onPressedChangeListenerSupportImpl
      .let { if (pressed != it.enabled) it.enabled = pressed }
  }

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    return textViewSupportDelegate.resolvePreventTouch { super.dispatchTouchEvent(event) }
  }

  inner class ClearButton(val resourceId: Int, val visibleFocusedOnly: Boolean) :
    EmptyTextWatcher() {

    /**
     * Resolved lazily on first use, so the sibling is looked up only once a parent exists; it
     * throws if the parent is not a ViewGroup or the id is not found.
     */
    val view: View by lazy { (parent as ViewGroup).findViewById<View>(resourceId)!! }
    /**
     * Built only when visibleFocusedOnly is true; the !! in attachTo depends on attachTo checking
     * that same flag.
     */
    private val focusChangeListener: OnFocusChangeListener? =
      if (visibleFocusedOnly) OnFocusChangeListener { _, _ -> updateClearButton() } else null

    /**
     * Refreshes first so the button matches the current text before any listener fires; clicking
     * it sets empty text, which reaches afterTextChanged and hides the button again.
     */
    fun attachTo() {
      updateClearButton()
      addTextChangedListener(this)
      view.setOnClickListener { setText("") }
      if (visibleFocusedOnly) {
        addOnFocusChangeListener(focusChangeListener!!)
      }
    }

    override fun afterTextChanged(s: Editable) {
      updateClearButton()
    }

    /**
     * Undoes attachTo step by step so a detached view keeps no listeners on the button or itself.
     */
    fun detachFrom() {
      removeTextChangedListener(this)
      view.setOnClickListener(null)
      if (visibleFocusedOnly) {
        focusChangeListener?.let(::removeOnFocusChangeListener)
      }
    }
  }

  /**
   * Shows "current/max", e.g. five characters with maxLength 16 gives "5/16"; the LengthFilter
   * added in applyAttributes keeps the first number from passing the second.
   */
  inner class LengthCounter(val viewId: Int, val maxLength: Int) : EmptyTextWatcher() {

    private val textView: TextView by lazy { (parent as ViewGroup).findViewById<TextView>(viewId)!! }

    fun updateCounter() {
      textView.text = "${length()}/$maxLength"
    }

    override fun afterTextChanged(s: Editable) {
      updateCounter()
    }
  }

  /**
   * The superclass constructor can trigger this before the delegate field is initialized, which is
   * why the ?. operators are here.
   */
  override fun drawableStateChanged() {
    super.drawableStateChanged()
    textViewSupportDelegate?.viewSupportImpl?.updateDrawableState()
  }

  /**
   * Attaches the delegate before reading this view's own attributes; the constructors call it
   * once.
   */
  private fun applyAttributes(attributeSet: AttributeSet?) {
    textViewSupportDelegate.attachTextView(this, attributeSet)
    context.obtainStyledAttributes(attributeSet, ResourceIds.SupportEditText).run {
      val id = getResourceId(ResourceIds.SupportEditText_clearButtonId, View.NO_ID)
      val visibleFocusedOnly = getBoolean(
        ResourceIds.SupportEditText_clearButtonVisibleFocusedOnly,
        false
      )
      val visiblePadding = getDimensionPixelSize(
        ResourceIds.SupportEditText_clearButtonVisiblePadding, -1
      )
      val invisiblePadding = getDimensionPixelSize(
        ResourceIds.SupportEditText_clearButtonInvisiblePadding, -1
      )
      // Drops any earlier clear button, so its listeners don't stay registered next to the new
      // one.
      clearButton?.detachFrom()
      clearButton = null
      if (id != View.NO_ID) {
        // The two checks together require both paddings or neither: visible=24 with invisible=-1
        // fails the first, and visible=-1 with invisible=8 fails the second.
        require(visiblePadding < 0 || invisiblePadding >= 0) {
          "`clearButtonInvisiblePadding` attr must be specified when using `clearButtonVisiblePadding`"
        }
        require(visiblePadding >= 0 || invisiblePadding < 0) {
          "`clearButtonVisiblePadding` attr must be specified when using `clearButtonInvisiblePadding`"
        }
        this@ClearEditText.visiblePadding = visiblePadding
        this@ClearEditText.invisiblePadding = invisiblePadding
        clearButton = ClearButton(id, visibleFocusedOnly)
        // During construction the view is not attached yet, so the button is usually wired later
        // by onAttachedToWindow.
        if (isAttachedToWindow) {
          clearButton!!.attachTo()
        }
      }
      val maxLength = getInt(ResourceIds.SupportEditText_maxLength, -1)
      if (maxLength > 0) {
        // Appends to the existing filters instead of replacing them: with one filter already set,
        // the new array has size 2 and index 1 holds the LengthFilter.
        filters = InputFilter.LengthFilter(maxLength).let {
            val filters = filters
            Array(filters.size + 1) { i -> if (i < filters.size) filters[i] else it }
        }
        // The counter is read only inside the maxLength > 0 branch, so a lengthViewId without a
        // positive maxLength is ignored.
        if (hasValue(ResourceIds.SupportEditText_lengthViewId)) {
          val lengthView = this.getResourceIdOrThrow(ResourceIds.SupportEditText_lengthViewId)
          lengthCounter = LengthCounter(lengthView, maxLength)
        }
      }
      // Recycles the TypedArray once every value has been read.
      recycle()
    }
  }

  /**
   * Wires the clear button and counter, then writes the counter once so it shows the initial text
   * length before any edit.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    clearButton?.attachTo()
    lengthCounter?.let {
      addTextChangedListener(it)
      it.updateCounter()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    clearButton?.detachFrom()
    lengthCounter?.let(::removeTextChangedListener)
  }

  /**
   * The delegate's drawForeground runs before the text is drawn and drawBackground after it;
   * swapping these changes what ends up on top.
   */
  override fun onDraw(canvas: Canvas) {
    textViewSupportDelegate.drawForeground(canvas)
    super.onDraw(canvas)
    textViewSupportDelegate.drawBackground(canvas)
  }

  /**
   * Passes the new and old size to the delegate so it can rebuild its size-dependent drawing.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    textViewSupportDelegate.onLayoutChanged(w, h, oldw, oldh)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return textViewSupportDelegate.preventFocusSteal { super.onTouchEvent(event) }
  }

  /**
   * A hidden or shown edit text also hides or refreshes its clear button.
   */
  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    updateClearButton()
  }

  /**
   * If the view is visible and enabled, the button shows when the text is not empty, and also
   * needs focus when visibleFocusedOnly is set; otherwise it is hidden. Example:
   * visibleFocusedOnly=true, text "abc" and focus lost give a hidden button and invisiblePadding.
   */
  private fun updateClearButton() {
    clearButton?.let { clearButton ->
      if (this.visibility == View.VISIBLE && isEnabled) {
        if (clearButton.visibleFocusedOnly) {
          clearButton.view.setVisibleOrInvisible(hasFocus() && !text.isNullOrEmpty())
        } else {
          clearButton.view.setVisibleOrInvisible(!text.isNullOrEmpty())
        }
      } else {
        clearButton.view.setInvisible()
      }
      // Reads the button's actual visibility after the update and changes only the end padding,
      // keeping start, top and bottom.
      if (clearButton.view.visibility == View.VISIBLE && visiblePadding >= 0) {
        setPaddingRelative(paddingStart, paddingTop, visiblePadding, paddingBottom)
      } else if (clearButton.view.visibility != View.VISIBLE && invisiblePadding >= 0) {
        setPaddingRelative(paddingStart, paddingTop, invisiblePadding, paddingBottom)
      }
    }
  }

  /**
   * Registers through setOnFocusChangeListenerSafe rather than the delegate, and
   * ClearButton.attachTo relies on this path.
   */
  override fun addOnFocusChangeListener(listener: OnFocusChangeListener?) {
    setOnFocusChangeListenerSafe(listener)
  }

  /**
   * Every corner, border and prevent property below passes through to the ViewSupport interface's
   * implementation.
   */
  override var backgroundColor: ColorStateList?
    get() = super<ViewSupport>.backgroundColor
    set(color) {
      super<ViewSupport>.backgroundColor = color
    }

  override var borderColor: ColorStateList?
    get() = super<ViewSupport>.borderColor
    set(color) {
      super<ViewSupport>.borderColor = color
    }

  override var borderWidth: Int
    get() = super<ViewSupport>.borderWidth
    set(width) {
      super<ViewSupport>.borderWidth = width
    }

  override var clipToCorner: Boolean
    get() = super<ViewSupport>.clipToCorner
    set(clip) {
      super<ViewSupport>.clipToCorner = clip
    }

  override var cornerRadius: Float
    get() = super<ViewSupport>.cornerRadius
    set(radius) {
      super<ViewSupport>.cornerRadius = radius
    }

  override var cornerRadiusBottomLeft: Float
    get() = super<ViewSupport>.cornerRadiusBottomLeft
    set(radius) {
      super<ViewSupport>.cornerRadiusBottomLeft = radius
    }

  override var cornerRadiusBottomRight: Float
    get() = super<ViewSupport>.cornerRadiusBottomRight
    set(radius) {
      super<ViewSupport>.cornerRadiusBottomRight = radius
    }

  override var cornerRadiusTopLeft: Float
    get() = super<ViewSupport>.cornerRadiusTopLeft
    set(radius) {
      super<ViewSupport>.cornerRadiusTopLeft = radius
    }

  override var cornerRadiusTopRight: Float
    get() = super<ViewSupport>.cornerRadiusTopRight
    set(radius) {
      super<ViewSupport>.cornerRadiusTopRight = radius
    }

  override var cornerType: CornerType
    get() = super<ViewSupport>.cornerType
    set(cornerType) {
      super<ViewSupport>.cornerType = cornerType
    }

  /**
   * These delegate getters all resolve through viewSupportDelegate to the single
   * textViewSupportDelegate.
   */
  override val onFocusChangeListenerSupportDelegate: FocusChangeSupport get() = viewSupportDelegate

  val onPressedChangeListenerSupportDelegate: StateMarker get() = viewSupportDelegate

  override var preventBehindTouch: Boolean
    get() = super<ViewSupport>.preventBehindTouch
    set(prevent) {
      super<ViewSupport>.preventBehindTouch = prevent
    }

  override var preventTouch: Boolean
    get() = super<ViewSupport>.preventTouch
    set(prevent) {
      super<ViewSupport>.preventTouch = prevent
    }

  override val viewDesignSupportDelegate: CornerDelegate get() = viewSupportDelegate

  override val viewSupportDelegate: CornerSupport get() = textViewSupportDelegate

  override fun removeOnFocusChangeListener(listener: OnFocusChangeListener?) {
    super<ViewSupport>.removeOnFocusChangeListener(listener)
  }

  /**
   * Disabling hides the clear button at once, because updateClearButton requires isEnabled.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    updateClearButton()
  }

  /**
   * Hands the listener to the delegate's check before TextView stores it.
   */
  override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
    textViewSupportDelegate.viewSupportImpl.checkOnFocusChangeListener(listener)
    super.setOnFocusChangeListener(listener)
  }

  /**
   * The shadow setters only update the delegate and do not call the superclass.
   */
  override fun setShadowColor(shadowColor: Int) {
    textViewSupportDelegate.setShadowColor(shadowColor)
  }

  override fun setShadowDx(shadowDx: Float) {
    textViewSupportDelegate.setShadowDx(shadowDx)
  }

  override fun setShadowDy(shadowDy: Float) {
    textViewSupportDelegate.setShadowDy(shadowDy)
  }

  override fun setShadowRadius(shadowRadius: Float) {
    textViewSupportDelegate.setShadowRadius(shadowRadius)
  }

  /**
   * Lets TextView apply the appearance first, then the delegate applies the same resource.
   */
  override fun setTextAppearance(context: Context, resId: Int) {
    super.setTextAppearance(context, resId)
    textViewSupportDelegate.applyTextAppearance(context, resId)
  }

  override val preventBehindTouchDelegate: CornerSupport get() = viewSupportDelegate

  override val preventTouchDelegate: CornerSupport get() = viewSupportDelegate
}
