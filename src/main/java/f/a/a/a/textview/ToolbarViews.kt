package f.a.a.a.textview

import android.view.View
import android.widget.TextView

/**
 * Toolbar parts a screen exposes: the up button and the title view (null while a toolbar has no content).
 */
interface ToolbarViews {
  val navigateUpButton: View?
  val titleView: TextView?
}
