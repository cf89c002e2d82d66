/*
 * Shows the header of the ride review screen. Its layout is inflated into this view and bound once
 * in init, and setViewModel then fills the title, close button, description and price from a
 * ViewModel. The title is a millisecond time formatted with a localized date pattern. The price
 * text gets an arrow format and becomes clickable only when the model allows it.
 */
package kr.co.talvatix.tada.rider.root.main.review

import android.content.Context
import android.util.AttributeSet
import app.util.formatTimeMillis
import app.util.setVisibleOrInvisible
import kr.co.talvatix.tada.R
import app.rider.api.RiderSettings
import kr.co.talvatix.tada.rider.databinding.RideReviewHeaderViewBinding
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaTextView
import org.threeten.bp.format.DateTimeFormatter

class RideReviewHeaderView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs) {
    val binding: RideReviewHeaderViewBinding

    init {
        // Inflating with this as the root adds the layout's views to this view, so bind(this) must
        // run after this call to find them.
        inflate(getContext(), R.layout.ride_review_header_view, this)
        binding = RideReviewHeaderViewBinding.bind(this)
    }

    val priceTextView: TadaTextView
        get() = binding.price
    val exitButton: TadaImageView
        get() = binding.exitButton

    fun setViewModel(model: ViewModel) {
        // A null title leaves the title text null; otherwise the millisecond value is formatted
        // with the review_ride_date_format pattern in RiderSettings.translationLocale.
        binding.title.text = model.title?.let {
            val format = context.getString(R.string.review_ride_date_format)
            DateTimeFormatter
                .ofPattern(format)
                .withLocale(RiderSettings.translationLocale)
                .formatTimeMillis(it)
        }
        exitButton.setVisibleOrInvisible(model.shouldShowCloseButton)
        // The description is put into the review_arrived_format string and passed to it as it
        // stands, even when it is null.
        val descriptionText = resources.getString(R.string.review_arrived_format, model.description)
        binding.description.text = descriptionText
        binding.price.apply {
            // The clickable flag controls both the wording and the click state, so the arrow
            // format appears only on a clickable price.
            text = if (model.isPriceTextClickable) this@RideReviewHeaderView.context.getString(R.string.common_arrow_right, model.totalPriceText) else model.totalPriceText
            isClickable = model.isPriceTextClickable
        }
    }

    data class ViewModel(val title: Long?, val description: String?, val totalPriceText: String?, val shouldShowCloseButton: Boolean, val isPriceTextClickable: Boolean)
}
