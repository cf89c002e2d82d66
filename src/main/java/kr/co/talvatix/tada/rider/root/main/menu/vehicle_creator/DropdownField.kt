/*
 * Renders a dropdown-style field whose one text view shows either the chosen text or a
 * placeholder. The layout is inflated into this frame in init. Assigning text or placeholder
 * restyles the label through updateAppearance, while hasFocus changes only the background drawable
 * and tint.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator

import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import kotlin.properties.ReadOnlyProperty
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout
import androidx.core.content.res.ResourcesCompat

class DropdownField(context: Context, attrs: AttributeSet?) :
    TadaFrameLayout(context, attrs)
{
    init {
        LayoutInflater.from(context).inflate(R.layout.dropdown_field, this, true)

        ListenerRegistry.notifyListeners(this)
    }

    private val textViewDelegate: Lazy<TextView> = viewPropertyFromFactory(R.id.text)
    private val textView by textViewDelegate

    /**
     * Any non-null value wins over the placeholder, whichever was set first. Setting it back to
     * null makes the label show the placeholder again.
     */
    var text: String? = null
        set(value) {
            field = value

            updateAppearance()
        }
    
    var placeholder: String? = null
        set(value) {
            field = value
            
            updateAppearance()
        }
    
    /**
     * The false default does not touch the background at construction, because Kotlin setters do
     * not run for initializers. The background changes only on the first assignment.
     */
    var hasFocus: Boolean = false
        set(value) {
            field = value

            setBackground(ContextCompat.getDrawable(context, when (value) {
                true -> R.drawable.v2_input_normal
                false -> R.drawable.v2_input_error
            }))

            backgroundTintList = ContextCompat.getColorStateList(context,
                if (value) R.color.black
                else R.color.gray200)
        }

    /**
     * Example: with text = null and placeholder = "Select", the label shows "Select" in gray200
     * regular. After text = "Seoul", it shows "Seoul" in black bold.
     */
    fun updateAppearance() {
        if (text != null) {
            textView.text = text
            textView.setTextColor(ContextCompat.getColor(context, R.color.black))
            textView.typeface = ResourcesCompat.getFont(context, R.font.spoqa_han_sans_bold)
        }
        else {
            textView.text = placeholder
            textView.setTextColor(ContextCompat.getColor(context, R.color.gray200))
            textView.typeface = ResourcesCompat.getFont(context, R.font.spoqa_han_sans_regular)
        }
    }
}
