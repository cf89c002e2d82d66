/*
 * Shows the matched driver's profile: its detach hook loads the driver image, fills either a
 * Synovia or a cab layout from the presenter's ride, and wires the call and insurance buttons. The
 * binding is created in onFinishInflate, so detach must run after inflation. The presenter and
 * interactableDelegate must be set before detach runs, because the ride and the actions are read
 * through them on each access.
 */
package kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile

import android.content.Context
import android.util.AttributeSet
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.di.session.AnalyticsEvent
import app.android.client.rider.root.databinding.RideDriverProfileViewBinding
import app.ride.driverprofile.DriverProfileActions
import app.ride.driverprofile.DriverProfileViewModel
import f.a.a.a.text.BoldTextFormatter
import app.util.clicks
import app.util.setGone
import app.util.setVisible
import app.util.untilDetach
import app.util.loadProfileImage
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class RideDriverProfileView(context: Context, attrs: AttributeSet?) : TadaLinearLayout(context, attrs), Detachable {
    lateinit var presenter: DriverProfileViewModel
    lateinit var interactableDelegate: () -> DriverProfileActions?

    private lateinit var binding: RideDriverProfileViewBinding

    /**
     * Throws if the presenter has no params, and is read again on every access.
     */
    private val ride get() = presenter.params!!.ride
    /**
     * Calls the delegate on each access, and a null result makes the button taps do nothing.
     */
    val interactable: DriverProfileActions? get() = interactableDelegate()

    override fun detach() {
        ride.driver.loadProfileImage(binding.profileImage)
        // Uses an empty name when the driver or its name is missing, then bolds the formatted
        // string.
        val driverName = BoldTextFormatter.formatBold(context, context.getString(R.string.common_driver_name_format, ride.driver?.name ?: ""))
        // A null isSynovia takes the cab layout.
        if (ride.isSynovia?.value == true) {
            binding.synoviaDetails.setVisible()
            binding.cabDetails.setGone()
            binding.synoviaDriver.text = driverName

            val rating = ride.driver?.rating
            val hasRating = rating != null
            // A null tint keeps the icon's own colour, and without a rating the icon is tinted
            // gray100.
            val ratingIconColor = if (hasRating) null else ContextCompat.getColorStateList(context, R.color.gray100)
            val ratingColor = if (hasRating) R.color.tada_blue else R.color.gray250
            val ratingTypeface = if (hasRating) R.font.spoqa_han_sans_bold else R.font.spoqa_han_sans_regular
            binding.synoviaRatingIcon.imageTintList = ratingIconColor
            binding.synoviaRating.setTextColor(ContextCompat.getColor(context, ratingColor))
            binding.synoviaRating.typeface = ResourcesCompat.getFont(context, ratingTypeface)
            binding.synoviaRating.textSize = if (hasRating) 14f else 12f
            // The stored rating is halved, so 9 shows as "4.5" and 10 as "5.0".
            val ratingFormat = if (hasRating) rating?.let { (it.value * 0.5).toString() } ?: "-" else context.getString(R.string.ride_driver_profile_no_rating)
            binding.synoviaRating.text = ratingFormat
        } else {
            binding.cabDetails.setVisible()
            binding.synoviaDetails.setGone()
            binding.cabLicensePlate.text = ride.vehicle?.licensePlate
            // A missing model or type is dropped, so a model alone shows without a separator.
            val vehicle = listOfNotNull(ride.vehicle?.model, ride.typeDescription?.name)
            binding.cabVehicle.text = vehicle.joinToString(" \u00b7 ")
            binding.cabDriver.text = driverName
        }

        // Each tap is logged with its analytics event and passed to the current actions until the
        // view detaches.
        binding.callButton.clicks(AnalyticsEvent.MATCHED_CALL_DRIVER).untilDetach(this).subscribeBy { interactable?.call() }
        binding.synoviaInsurance.clicks(AnalyticsEvent.MATCHED_SYNOVIA_INSURANCE).untilDetach(this).subscribeBy { interactable?.showNote() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = RideDriverProfileViewBinding.bind(this)
    }
}
