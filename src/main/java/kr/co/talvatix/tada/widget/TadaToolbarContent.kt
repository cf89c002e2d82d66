/*
 * Constraint-layout toolbar body that exposes its up button and title as views bound by id, for a
 * host toolbar to use.
 */
package kr.co.talvatix.tada.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.core.ListenerRegistry
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import f.a.a.a.textview.ToolbarViews

class TadaToolbarContent : TadaConstraintLayout, ToolbarViews {
  override val navigateUpButton: View by viewPropertyFromFactory(R.id.toolbar_navigate_up)
  override val titleView: TextView by viewPropertyFromFactory(R.id.toolbar_title)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun onFinishInflate() {
    super.onFinishInflate()
    // This runs after the XML children have been added, so the notified listeners can reach the
    // views bound by id.
    ListenerRegistry.notifyListeners(this)
  }
}
