package app.util

import android.widget.ImageView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.DriverDTO

/**
 * Shows the driver's profile photo in [imageView], with the profile placeholder while loading and
 * on failure; without a driver or profile URL only the placeholder is set and Glide is not used.
 */
fun DriverDTO?.loadProfileImage(imageView: ImageView) {
    val profileUrl = this?.profileUrl
    if (profileUrl != null) {
        getAppGlide(imageView.context)
            .load(profileUrl)
            .optionalFitCenter()
            .placeholder(R.drawable.bg_profile_placeholder)
            .error(R.drawable.bg_profile_placeholder)
            .into(imageView)
    } else {
        imageView.setImageResource(R.drawable.bg_profile_placeholder)
    }
}
