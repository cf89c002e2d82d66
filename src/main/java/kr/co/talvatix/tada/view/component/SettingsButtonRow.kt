/*
 * Settings row that shows a title, a description and a button. These are filled from the
 * SettingsButtonRow XML attributes at construction and can be changed later through properties.
 * The constructor inflates the row layout into itself and calls ListenerRegistry.notifyListeners
 * with the row. It then sets the shared row background colour and only after that writes
 * attributes into the child views.
 */
package kr.co.talvatix.tada.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import app.di.R
import app.util.setVisibleOrGone
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class SettingsButtonRow(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs) {
    private val titleTextView:TextView by viewPropertyFromFactory(R.id.title)
    private val descriptionTextView:TextView by viewPropertyFromFactory(R.id.description)
    /**
     * Exposed publicly; buttonText and setButtonVisible act on this same view.
     */
    val button: Button by viewPropertyFromFactory(R.id.button)

    init {
        LayoutInflater.from(context).inflate(R.layout.menu_settings_button_row, this, true)
        ListenerRegistry.notifyListeners(this)

        setBackgroundColor(ContextCompat.getColor(context, R.color.settings_row_bg))

        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingsButtonRow)

        titleTextView.text = array.getString(R.styleable.SettingsButtonRow_settingTitle)
        descriptionTextView.text = array.getString(R.styleable.SettingsButtonRow_settingDescription)
        // The button stays visible unless settingButtonVisible is false. A missing string
        // attribute makes getString return null, which shows as empty text.
        button.setVisibleOrGone(array.getBoolean(R.styleable.SettingsButtonRow_settingButtonVisible, true))
        button.text = array.getString(R.styleable.SettingsButtonRow_settingButtonText)

        array.recycle()
    }

    var titleText: CharSequence
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var descriptionText: CharSequence
        get() = descriptionTextView.text
        set(value) {
            descriptionTextView.text = value
        }

    var buttonText: CharSequence
        get() = button.text
        set(value) {
            button.text = value
        }

    fun setButtonVisible(visible: Boolean) {
        button.setVisibleOrGone(visible)
    }
}
