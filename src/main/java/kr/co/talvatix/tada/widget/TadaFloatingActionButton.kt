/*
 * Material floating action button with a per-class logger, built only through the attribute
 * constructor, as XML inflation does.
 */
package kr.co.talvatix.tada.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class TadaFloatingActionButton : FloatingActionButton {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  val logger: Logger
    get() = LoggerFactory.getLogger(javaClass)
}
