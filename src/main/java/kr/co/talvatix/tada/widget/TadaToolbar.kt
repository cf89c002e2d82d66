/*
 * Toolbar that can host an inflated content layout supplying the up button and title, and that
 * keeps a tint on its navigation icon. The init block reads the attributes, builds the content,
 * sets its title and applies the tint, and each later icon change re-applies that tint.
 */
package kr.co.talvatix.tada.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.corner.CornerToolbar
import kr.co.talvatix.tada.R
import f.a.a.a.textview.ToolbarViews
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class TadaToolbar(context: Context, attrs: AttributeSet?)
  : CornerToolbar(context, attrs), ToolbarViews {
  var toolbarContent: ToolbarViews? = null
  var navigationIconTint: ColorStateList? = null
    set(value) {
      field = value
      updateNavigationIconTint()
    }

  override val navigateUpButton: View?
    get() = toolbarContent?.navigateUpButton

  override val titleView: TextView?
    get() = toolbarContent?.titleView

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.TadaToolbar, R.attr.toolbarStyle, 0)

    // Zero means the attribute is absent, so no content is added and both view getters return
    // null.
    val contentId = a.getResourceId(R.styleable.TadaToolbar_toolbarContent, 0)
    if (contentId != 0) {
      // The content is inflated without attaching so that this toolbar supplies its layout params,
      // then it is added once. Its root must implement ToolbarViews or the cast throws.
      val content = LayoutInflater.from(context).inflate(contentId, this, false)
      addView(content)
      toolbarContent = content as ToolbarViews
    }

    toolbarContent?.titleView?.text = a.getString(R.styleable.TadaToolbar_toolbarTitle)

    // Assigning through the setter tints any icon that the parent constructor already set.
    navigationIconTint = a.getColorStateList(R.styleable.TadaToolbar_navigationIconTint)

    a.recycle()
  }

  override fun setNavigationIcon(icon: Drawable?) {
    super.setNavigationIcon(icon)
    updateNavigationIconTint()
  }

  override fun setNavigationIcon(resId: Int) {
    super.setNavigationIcon(resId)
    updateNavigationIconTint()
  }

  private fun updateNavigationIconTint() {
    navigationIcon?.setTintList(navigationIconTint)
  }

  val logger: Logger
    get() = LoggerFactory.getLogger(javaClass)
}
