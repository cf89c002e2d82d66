/*
 * Rounded-corner progress bar that adds only a per-class logger and offers just the attribute
 * constructor.
 */
package kr.co.talvatix.tada.widget

import android.content.Context
import android.util.AttributeSet
import app.ui.corner.CornerProgressBar
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class TadaProgressBar : CornerProgressBar {
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  val logger: Logger
    get() = LoggerFactory.getLogger(javaClass)
}
