/*
 * Frame layout on the design base class that adds only a per-class logger, with constructors for
 * code and for inflation.
 */
package kr.co.talvatix.tada.widget

import android.content.Context
import android.util.AttributeSet
import app.ui.corner.DesignFrameLayout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class TadaFrameLayout : DesignFrameLayout {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  val logger: Logger
    get() = LoggerFactory.getLogger(javaClass)
}
