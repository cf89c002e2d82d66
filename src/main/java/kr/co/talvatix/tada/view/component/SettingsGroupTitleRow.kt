/*
 * Title-only header row for a settings group, built on a frame layout rather than a constraint
 * layout. Construction inflates its layout, calls ListenerRegistry.notifyListeners, sets the row
 * background colour and copies settingTitle into the title view.
 */
package kr.co.talvatix.tada.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import app.di.R
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.widget.TadaFrameLayout

class SettingsGroupTitleRow(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs) {
    private val titleTextView:TextView by viewPropertyFromFactory(R.id.title)

    init {
        LayoutInflater.from(context).inflate(R.layout.menu_settings_group_title_row, this, true)
        ListenerRegistry.notifyListeners(this)

        setBackgroundColor(ContextCompat.getColor(context, R.color.settings_row_bg))

        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingsGroupTitleRow)

        titleTextView.text = array.getString(R.styleable.SettingsGroupTitleRow_settingTitle)

        array.recycle()
    }

    /**
     * Reads and writes the inflated title view; setting it after construction replaces the title
     * from XML.
     */
    var titleText: CharSequence
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }
}
