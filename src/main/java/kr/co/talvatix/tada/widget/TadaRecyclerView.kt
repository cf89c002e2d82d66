/*
 * Rounded-corner recycler view that turns its own drawing back on at construction and adds a
 * per-class logger.
 */
package kr.co.talvatix.tada.widget

import android.content.Context
import android.util.AttributeSet
import app.ui.corner.CornerRecyclerView
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class TadaRecyclerView : CornerRecyclerView {
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setWillNotDraw(false) // let this view group run its own drawing
  }

  val logger: Logger
    get() = LoggerFactory.getLogger(javaClass)
}
