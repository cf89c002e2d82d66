/*
 * A labelled row of the confirm screen that inflates its layout into itself and shows a title, a
 * description, an icon and an error state. The constructor sets the first three from XML
 * attributes, falling back to the card edit drawable when no icon is given. Each property reads
 * from and writes to the bound child views, so the binding must exist before any of them is used.
 */
package kr.co.talvatix.tada.rider.root.main.synovia.request.confirm

import app.util.setVisibleOrGone
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.databinding.SynoviaConfirmSectionViewBinding
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaTextView

class SynoviaConfirmSection : TadaLinearLayout {
    lateinit var binding: SynoviaConfirmSectionViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflates with this as the root, so the layout's views become children of this row.
        LayoutInflater.from(context).inflate(R.layout.synovia_confirm_section_view, this)

        // Bound before the attributes are read, because the title, description and icon setters
        // write through binding.
        binding = SynoviaConfirmSectionViewBinding.bind(this)
        // The numeric indices follow the attribute order generated for
        // R.styleable.SynoviaConfirmSection. Adding or renaming attributes there can shift which
        // value lands in title, description or icon.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SynoviaConfirmSection)
        title = a.getString(2)
        description = a.getString(0)
        // getResourceId returns the card edit drawable's id when the attribute is missing.
        icon = ContextCompat.getDrawable(
            context,
            a.getResourceId(
                1, R.drawable.btn_card_edit
            )
        )
        // Recycled only after all three values are read; reading from the array after recycle is
        // not allowed.
        a.recycle()
    }

    var description: CharSequence?
        get() = binding.description.text
        set(description) {
            binding.description.text = description
        }

    var icon: Drawable?
        get() = binding.icon.getDrawable()
        set(drawable) {
            binding.icon.setImageDrawable(drawable)
        }

    var title: CharSequence?
        get() = binding.title.text
        set(title) {
            binding.title.text = title
        }

    val descriptionTextView: TadaTextView
        get() = binding.description

    /**
     * The error state lives only in the error icon's visibility; there is no separate field.
     */
    var hasError: Boolean
        get() = binding.errorIcon.visibility == View.VISIBLE
        set(hasError) {
            binding.errorIcon.setVisibleOrGone(hasError)
            // Red marks the error and gray900 restores the normal color, so setting false undoes
            // setting true.
            binding.description.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (hasError) R.color.tada_red else R.color.gray900
                )
            )
        }
}
