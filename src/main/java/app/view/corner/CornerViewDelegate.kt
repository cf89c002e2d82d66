package app.view.corner

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The design half of a corner view: background and border colors, border width, corner radii and
 * type, and clipping to the corners. It keeps a background and a border drawable in step with those
 * values; CornerViewSupport2 draws them and passes the view's drawable state on to them.
 *
 * The holders take the values read from the layout without redrawing; loadAttributes fills them
 * all and then calls updateClipToOutline and updateCornerRadii once. The properties redraw at once.
 */
class CornerViewDelegate : CornerDelegate {

  /** The styled view; set by loadAttributes before anything is drawn. */
  lateinit var view: View

  /** Filled with the canvas clip bounds before each draw, so no Rect is allocated per frame. */
  val clipRect: Rect? = Rect()

  /** Null while no background color is set. */
  var backgroundDrawable: GradientDrawable? = null
    private set

  /** Null while no border color is set or the border width is 0. */
  var borderDrawable: GradientDrawable? = null
    private set

  class ValueHolder<T>(initial: T) {
    var value: T = initial

    @JvmName("assign")
    fun setValue(value: T) {
      this.value = value
    }
  }

  /** A radius in pixels, as layouts give it (a whole dimension) or as code sets it. */
  class RadiusHolder {
    var value: Float = 0f

    fun setValue(px: Int) {
      value = px.toFloat()
    }
  }

  class CornerTypeHolder {
    var type: CornerType = CornerType.FIXED

    val value: CornerType
      get() = type
  }

  val backgroundHolder = ValueHolder<ColorStateList?>(null)
  val borderHolder = ValueHolder<ColorStateList?>(null)
  val borderWidthHolder = ValueHolder(0)
  val cornerTypeHolder = CornerTypeHolder()
  val cornerRadiusHolder = RadiusHolder()
  val topLeftHolder = RadiusHolder()
  val topRightHolder = RadiusHolder()
  val bottomRightHolder = RadiusHolder()
  val bottomLeftHolder = RadiusHolder()
  val clipToCornerHolder = ValueHolder(false)

  override var backgroundColor: ColorStateList?
    get() = backgroundHolder.value
    set(value) {
      backgroundHolder.setValue(value)
      updateCornerRadii()
    }

  override var borderColor: ColorStateList?
    get() = borderHolder.value
    set(value) {
      borderHolder.setValue(value)
      updateCornerRadii()
    }

  override var borderWidth: Int
    get() = borderWidthHolder.value
    set(value) {
      borderWidthHolder.setValue(value)
      updateCornerRadii()
    }

  override var clipToCorner: Boolean
    get() = clipToCornerHolder.value
    set(value) {
      clipToCornerHolder.setValue(value)
      updateClipToOutline()
    }

  override var cornerRadius: Float
    get() = cornerRadiusHolder.value
    set(value) {
      cornerRadiusHolder.value = value
      updateCornerRadii()
    }

  override var cornerRadiusBottomLeft: Float
    get() = bottomLeftHolder.value
    set(value) {
      bottomLeftHolder.value = value
      updateCornerRadii()
    }

  override var cornerRadiusBottomRight: Float
    get() = bottomRightHolder.value
    set(value) {
      bottomRightHolder.value = value
      updateCornerRadii()
    }

  override var cornerRadiusTopLeft: Float
    get() = topLeftHolder.value
    set(value) {
      topLeftHolder.value = value
      updateCornerRadii()
    }

  override var cornerRadiusTopRight: Float
    get() = topRightHolder.value
    set(value) {
      topRightHolder.value = value
      updateCornerRadii()
    }

  override var cornerType: CornerType
    get() = cornerTypeHolder.type
    set(value) {
      cornerTypeHolder.type = value
      updateCornerRadii()
    }

  /** A corner's own radius when set (above 0), else the common cornerRadius. */
  private fun radiusOf(holder: RadiusHolder): Float =
    if (holder.value > 0f) holder.value else cornerRadiusHolder.value

  /** CAPSULE rounds the short side fully, so it follows the view's size. */
  private fun capsuleRadius(): Float =
    if (::view.isInitialized) minOf(view.width, view.height) / 2f else 0f

  private fun applyShape(drawable: GradientDrawable) {
    when (cornerTypeHolder.type) {
      CornerType.OVAL -> drawable.shape = GradientDrawable.OVAL
      CornerType.CAPSULE -> {
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = capsuleRadius()
      }
      CornerType.FIXED -> {
        drawable.shape = GradientDrawable.RECTANGLE
        val topLeft = radiusOf(topLeftHolder)
        val topRight = radiusOf(topRightHolder)
        val bottomRight = radiusOf(bottomRightHolder)
        val bottomLeft = radiusOf(bottomLeftHolder)
        drawable.cornerRadii =
          floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
      }
    }
  }

  /**
   * Rebuilds both drawables from the current colors, border width and radii (CAPSULE radii from
   * the current size), then redraws the view and its outline.
   */
  fun updateCornerRadii() {
    backgroundDrawable = backgroundHolder.value?.let { color ->
      GradientDrawable().apply {
        this.color = color
        applyShape(this)
      }
    }
    val width = borderWidthHolder.value
    borderDrawable = borderHolder.value?.takeIf { width > 0 }?.let { color ->
      GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        setStroke(width, color)
        applyShape(this)
      }
    }
    if (::view.isInitialized) {
      backgroundDrawable?.state = view.drawableState
      borderDrawable?.state = view.drawableState
      view.invalidateOutline()
      view.invalidate()
    }
  }

  /**
   * Clips the view's content to its corners when clipToCorner is set. An outline has one radius,
   * so a FIXED view clips with the common cornerRadius.
   */
  fun updateClipToOutline() {
    if (!::view.isInitialized) return
    view.outlineProvider = CornerOutlineProvider()
    view.clipToOutline = clipToCornerHolder.value
    view.invalidateOutline()
  }

  private inner class CornerOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
      when (cornerTypeHolder.type) {
        CornerType.OVAL -> outline.setOval(0, 0, view.width, view.height)
        CornerType.CAPSULE -> outline.setRoundRect(0, 0, view.width, view.height, minOf(view.width, view.height) / 2f)
        CornerType.FIXED -> outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusHolder.value)
      }
    }
  }
}
