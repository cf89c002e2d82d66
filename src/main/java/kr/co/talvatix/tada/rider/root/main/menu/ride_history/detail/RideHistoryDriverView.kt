/*
 * Fills the driver card of a ride history detail screen through its setters. Setting rating
 * switches between stars and a no-rating label. Setting ride loads the driver photo, the bold
 * name, and either the license plate or the insurance notice. setCallButtonVisible toggles the
 * call button separately from the ride.
 */
package kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.client.core.rider.base.databinding.RideHistoryDriverViewBinding
import f.a.a.a.text.BoldTextFormatter
import app.util.getAppGlide
import app.util.setVisibleOrGone
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.widget.TadaFrameLayout

class RideHistoryDriverView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs) {

    val binding = RideHistoryDriverViewBinding.inflate(LayoutInflater.from(context), this)

    var rating: Float? = null
        set(value) {
            field = value
            // A null rating shows only the no-rating label and resets the stars to 0. A value such
            // as 4.5f hides the label and shows 4.5 stars.
            binding.noRating.setVisibleOrGone(value == null)
            binding.ratingStars.setVisibleOrGone(value != null)
            binding.ratingStars.rating = value ?: 0.0f
        }

    var ride: RideDTO? = null
        set(value) {
            field = value
            val profileUrl = value?.driver?.profileUrl
            // With a URL, Glide shows the placeholder while loading and on failure. Without one,
            // the placeholder is set directly and replaces any earlier photo.
            if (profileUrl != null) {
                val profileImage = binding.driverProfileImage
                getAppGlide(profileImage.context)
                    .load(profileUrl)
                    .optionalFitCenter()
                    .placeholder(R.drawable.bg_profile_placeholder)
                    .error(R.drawable.bg_profile_placeholder)
                    .into(profileImage)
            } else {
                binding.driverProfileImage.setImageResource(R.drawable.bg_profile_placeholder)
            }
            // A null driver or name leaves the text null. Otherwise the name is placed into
            // common_driver_name_format and passed through BoldTextFormatter.
            binding.driverName.text = field?.driver?.name?.let { driverName ->
                BoldTextFormatter.formatBold(
                    context,
                    context.getString(R.string.common_driver_name_format, driverName)
                )
            }
            binding.licensePlate.text = field?.vehicle?.licensePlate
            // A null isSynovia counts as not synovia, so the license plate shows and the insurance
            // notice stays hidden.
            binding.licensePlate.setVisibleOrGone(field?.isSynovia?.value != true)
            binding.synoviaInsurance.setVisibleOrGone(field?.isSynovia?.value == true)
        }

    fun setCallButtonVisible(visible: Boolean) {
        binding.callDriverBtn.setVisibleOrGone(visible)
    }

}
