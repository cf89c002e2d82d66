/*
 * Settings row with a title and a switch whose starting value comes from settingToggleState, or
 * false when that attribute is absent. Clicks on the whole row go to a SettingsToggleListener
 * built with this row. The switch is exposed as toggleSwitch, and setChecked writes its same
 * checked flag.
 */
package kr.co.talvatix.tada.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import app.di.R
import app.settings.toggle.SettingsToggleListener
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class SettingsToggleRow(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs) {
    private val titleTextView:TextView by viewPropertyFromFactory(R.id.title)
    val toggleSwitch: SwitchCompat by viewPropertyFromFactory(R.id.toggle)

    init {
        LayoutInflater.from(context).inflate(R.layout.menu_settings_toggle_row, this, true)
        ListenerRegistry.notifyListeners(this)

        setBackgroundColor(ContextCompat.getColor(context, R.color.settings_row_bg))

        // The listener is registered before the attributes are read, and it receives the row
        // itself, not the switch.
        setOnClickListener(SettingsToggleListener(this))

        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingsToggleRow)

        titleTextView.text = array.getString(R.styleable.SettingsToggleRow_settingTitle)
        toggleSwitch.isChecked = array.getBoolean(R.styleable.SettingsToggleRow_settingToggleState, false)

        array.recycle()
    }

    var titleText: CharSequence
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    fun setChecked(checked: Boolean) {
        // Changing isChecked from code also notifies any checked-change listener registered on the
        // switch when the value actually changes.
        toggleSwitch.isChecked = checked
    }
}
