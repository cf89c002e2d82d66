/*
 * Shows a star rating with a title naming the driver and a description text chosen by the rating.
 * The views are inflated and bound while the object is being constructed, so binding is ready
 * before any setter runs. setViewModel sets the description, title and tint from the rating. The
 * two listener setters forward star events to caller lambdas.
 */
package kr.co.talvatix.tada.rider.root.main.review

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import f.a.a.a.text.BoldTextFormatter
import app.ui.routeview.RatingViewBinding
import app.util.setVisible
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class RatingView(context: Context, attrs: AttributeSet?) : TadaLinearLayout(context, attrs) {
    val binding: RatingViewBinding = bindViews()
    fun setOnRatingBarChangeListener(listener: (RatingBar, Float, Boolean) -> Unit) {
        // After forwarding, the description is made visible on every change, including
        // programmatic ones where fromUser is false.
        binding.ratingStars.setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            listener(ratingBar, rating, fromUser)
            binding.description.setVisible()
        })
    }

    fun setOnRatingChangeListener(listener: (MaterialRatingBar, Float) -> Unit) {
        binding.ratingStars.setOnRatingChangeListener { ratingBar, rating ->
            listener(ratingBar, rating)
        }
    }

    private fun bindViews(): RatingViewBinding {
        inflate(context, R.layout.rating_view, this)
        return RatingViewBinding.bind(this)
    }

    fun setViewModel(model: ViewModel) {
        val rating = model.rating
        // Each star range has its own description text
        val descriptionRes = when {
            rating < 1.5 -> R.string.rating_star_desc_1
            rating < 2.5 -> R.string.rating_star_desc_2
            rating < 4 -> R.string.rating_star_desc_3
            rating < 5 -> R.string.rating_star_desc_4
            else -> R.string.rating_star_desc_5
        }
        binding.description.setText(context.getString(descriptionRes))
        binding.title.setText(
            BoldTextFormatter.formatBold(
                context, context.getString(R.string.review_rating_title, model.driverName)
            )
        )
        // Only an exact 5.0 turns blue; 4.9 stays navy. The same colour tints both the stars and
        // the description.
        val colorRes: Int = when (rating) {
            5.0f -> R.color.tada_blue
            else -> R.color.tada_navy
        }
        binding.ratingStars.setSupportProgressTintList(ContextCompat.getColorStateList(context, colorRes))
        binding.description.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    data class ViewModel(val driverName: String?, val rating: Float)
}
