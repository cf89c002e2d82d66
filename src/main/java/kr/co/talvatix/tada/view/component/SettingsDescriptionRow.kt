/*
 * Settings row with a title and a description, both set from XML attributes after the layout is
 * inflated into the row and ListenerRegistry.notifyListeners is called. Both texts can be replaced
 * later through properties. The description can also be set through a method that accepts null.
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

class SettingsDescriptionRow(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs) {
    private val titleTextView:TextView by viewPropertyFromFactory(R.id.title)
    private val descriptionTextView:TextView by viewPropertyFromFactory(R.id.description)

    init {
        LayoutInflater.from(context).inflate(R.layout.menu_settings_description_row, this, true)
        ListenerRegistry.notifyListeners(this)

        setBackgroundColor(ContextCompat.getColor(context, R.color.settings_row_bg))

        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingsDescriptionRow)

        titleTextView.text = array.getString(R.styleable.SettingsDescriptionRow_settingTitle)
        descriptionTextView.text = array.getString(R.styleable.SettingsDescriptionRow_settingDescription)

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

    /** Sets the description in call form; null shows as empty text. */
    @JvmName("setDescriptionTextOrNull")
    fun setDescriptionText(text: CharSequence?) {
        descriptionTextView.text = text
    }
}
