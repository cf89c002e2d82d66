/*
 * Inflates a menu row with a title, an optional subtitle and a "new" badge, and takes their
 * starting values from XML attributes. The three properties keep no state of their own: each reads
 * from or writes to a child view, so the inflated views hold the only copy.
 */
package kr.co.talvatix.tada.rider.root.main.menu.component

import app.util.setVisibleOrGone
import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.core.ListenerRegistry
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class MenuMajorItemView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs) {

    private val titleTextView: TextView by viewPropertyFromFactory(R.id.title)
    private val subtitleTextView: TextView by viewPropertyFromFactory(R.id.subtitle)
    private val newBadge: View by viewPropertyFromFactory(R.id.new_badge)

    /**
     * The layout must be inflated before the attribute block runs, because the property setters
     * called there write into the children of this layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.menu_major_item, this, true)
        ListenerRegistry.notifyListeners(this)

        // Attribute indices within R.styleable.MenuMajorItemView
        context.obtainStyledAttributes(attrs, R.styleable.MenuMajorItemView).run {
            titleText = getString(2)
            // getString gives null when the attribute is absent, and the subtitle setter then
            // hides the subtitle.
            subtitleText = getString(1)
            showsNewBadge = getBoolean(0, false)
            recycle()
        }
    }

    var titleText: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var subtitleText: CharSequence?
        get() = subtitleTextView.text
        set(value) {
            subtitleTextView.text = value
            subtitleTextView.setVisibleOrGone(value != null)
        }

    var showsNewBadge: Boolean
        get() = newBadge.isVisible
        set(value) {
            newBadge.setVisibleOrGone(value)
        }

}
