/*
 * A frame layout for a home option row with a title, an arrow and an image. It reads its starting
 * title and image from XML attributes. Setting disabled swaps the border color and dims all three
 * child views.
 */
package kr.co.talvatix.tada.rider.root.main.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.client.android.rider.feature.databinding.HomeOptionButtonViewBinding
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class HomeOptionButton constructor(
    context: Context,
    attrs: AttributeSet?,
) : TadaFrameLayout(context, attrs) {
    private lateinit var binding: HomeOptionButtonViewBinding
    var disabled: Boolean = false
        set(value) {
            // takeIf yields null when value is false, so disabled uses navy100_a50 and enabled
            // falls back to navy100.
            binding.container.borderColor = ContextCompat.getColorStateList(context, R.color.navy100_a50.takeIf { value } ?: R.color.navy100)
            listOf(
                binding.title,
                binding.arrow,
                binding.optionImage
            ).forEach {
                // For example, disabled = true gives alpha 0.3 on the title, arrow and image, and
                // false restores 1.0; this is applied even when the value is unchanged.
                it.alpha = if (value) 0.3f else 1.0f
            }
            field = value
        }

    var optionTitle: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    // Default option image drawable resource
    var optionImg: Int = R.drawable.pending_header_icon_basic
        set(value) {
            binding.optionImage.setImageResource(value)
            field = value
        }

    init {
        View.inflate(context, R.layout.home_option_button_view, this)
        // binding must be assigned before the attribute reads below, because the optionTitle and
        // optionImg setters use it and the lateinit would throw otherwise.
        binding = HomeOptionButtonViewBinding.bind(this)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.HomeOptionButton
        ).apply {
            // Attributes are read by index from the HomeOptionButton styleable. A missing title
            // leaves null, and a missing image falls back to the default drawable. Setting
            // optionImg here is what shows the image, since the property's initial value does not
            // run its setter.
            optionTitle = getString(1)
            optionImg = getResourceId(0, R.drawable.pending_header_icon_basic)
            recycle()
        }
    }
}
