/*
 * Builds a settings row with a title, a description and a validation badge on a fixed background
 * color. The title and description come from XML attributes and pass straight through to child
 * text views. setIsValid is the only way to change the badge: it hides the badge, shows a blue
 * "completed" state or shows a red "needed" state.
 */
package kr.co.talvatix.tada.rider.root.main.menu.component

import app.util.setGone
import app.util.setVisible
import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.core.ListenerRegistry
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaTextView
import androidx.core.content.ContextCompat

class SettingsValidationRow(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs) {

    private val titleTextView: TextView by viewPropertyFromFactory(R.id.title)
    private val descriptionTextView: TextView by viewPropertyFromFactory(R.id.description)
    private val validationBadge: TadaTextView by viewPropertyFromFactory(R.id.validation_badge)

    init {
        LayoutInflater.from(context).inflate(R.layout.menu_settings_validation_row, this, true)
        ListenerRegistry.notifyListeners(this)

        // This runs after the superclass constructor, so this color replaces any background set
        // through the XML attributes.
        setBackgroundColor(ContextCompat.getColor(context, R.color.settings_row_bg))
        // Attribute indices within R.styleable.SettingsValidationRow
        context.obtainStyledAttributes(attrs, R.styleable.SettingsValidationRow).run {
            titleText = getString(1)
            descriptionText = getString(0)
            recycle()
        }
    }

    var titleText: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var descriptionText: CharSequence?
        get() = descriptionTextView.text
        set(value) {
            descriptionTextView.text = value
        }

    /**
     * There are three states. Null hides the badge, true shows it in blue with the completed text,
     * and false shows it in red with the needed text.
     */
    fun setIsValid(value: Boolean?) {
        // No validity known: the badge is hidden
        if (value == null) {
            validationBadge.setGone()
            return
        }

        // The badge has to be shown again here, because an earlier call with null may have hidden
        // it.
        validationBadge.setVisible()

        val color = ContextCompat.getColor(context, if (value) R.color.tada_blue else R.color.tada_red)
        val text = context.getString(if (value) {
            R.string.settings_validation_verification_completed
        } else {
            R.string.settings_validation_verification_needed
        })

        validationBadge.apply {
            setTextColor(color)
            borderColor = android.content.res.ColorStateList.valueOf(color)
            this.text = text
        }
    }

}
