/*
 * Row view for choosing a ride sub-option, with an icon, a title, an optional subtitle and an edit
 * button. It inflates its layout into itself, binds it, and sets the edit button's starting
 * visibility from a styled attribute. The properties then read and write the bound views directly.
 */
package ride.suboption

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.updateLayoutParams
import app.ui.routeview.RideSubOptionSelectionViewBinding
import app.util.dpToPixels
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout

open class RideSubOptionSelectionView(
    context: Context,
    attrs: AttributeSet?
) : TadaLinearLayout(context, attrs) {

    lateinit var binding: RideSubOptionSelectionViewBinding

    init {
        inflate(context, R.layout.ride_sub_option_selection_view, this)
        binding = RideSubOptionSelectionViewBinding.bind(this)

        // Index 0 of the styleable is read with a default of true, so the edit button shows unless
        // the attribute is set to false; recycle returns the TypedArray for reuse.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RideSubOptionSelectionView)
        binding.editButton.setVisibleOrInvisible(ta.getBoolean(0, true))
        ta.recycle()
    }

    var icon: Drawable?
        get() = binding.icon.drawable
        set(value) = binding.icon.setImageDrawable(value)

    var title: CharSequence?
        get() = binding.title.text
        set(value) = binding.title.setText(value)

    var subtitle: CharSequence?
        get() = binding.subtitle.text
        set(value) {
            // Only null hides the subtitle, so an empty string still shows it; the edit button is
            // 70 dp tall with a subtitle and 60 dp without one.
            binding.subtitle.text = value
            binding.subtitle.setVisibleOrGone(value != null)
            binding.editButton.updateLayoutParams {
                height = context.dpToPixels(if (value != null) 70 else 60)
            }
        }

    var canEdit: Boolean
        get() = binding.editButton.visibility == View.VISIBLE
        set(value) {
            binding.editButton.setVisibleOrInvisible(value)
        }

    val editButton: View
        get() = binding.editButton
}
