/*
 * Settings row holding only a title. It inflates its layout into itself, calls
 * ListenerRegistry.notifyListeners with the row, applies the shared row background and copies
 * settingTitle into the title view.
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
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class SettingsDefaultRow(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs) {
    private val titleTextView:TextView by viewPropertyFromFactory(R.id.title)

    init {
        LayoutInflater.from(context).inflate(R.layout.menu_settings_default_row, this, true)
        ListenerRegistry.notifyListeners(this)

        setBackgroundColor(ContextCompat.getColor(context, R.color.settings_row_bg))

        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingsDefaultRow)

        // An absent settingTitle yields null, which shows as empty text; titleText later reads and
        // replaces the text of this same view.
        titleTextView.text = array.getString(R.styleable.SettingsDefaultRow_settingTitle)

        array.recycle()
    }

    var titleText: CharSequence
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }
}
