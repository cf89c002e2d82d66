/*
 * Inflates a menu row that has only a title and sets that title from an XML attribute. titleText
 * reads and writes the child text view directly, so the row keeps no separate copy of the text.
 */
package kr.co.talvatix.tada.rider.root.main.menu.component

import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.core.ListenerRegistry
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class MenuMinorItemView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs) {

    private val titleTextView: TextView by viewPropertyFromFactory(R.id.title)

    init {
        LayoutInflater.from(context).inflate(R.layout.menu_minor_item, this, true)
        ListenerRegistry.notifyListeners(this)

        // Attribute index within R.styleable.MenuMinorItemView
        context.obtainStyledAttributes(attrs, R.styleable.MenuMinorItemView).run {
            // An absent attribute gives null here, which leaves the title empty.
            titleText = getString(0)
            recycle()
        }
    }

    var titleText: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

}
