/*
 * AlertView variant with an image area whose aspect ratio comes from the image's own size.
 * setImage loads a remote image with center crop, while setImageResource draws a local drawable
 * into a bitmap; both set the ratio first. A null argument to any setter leaves the view
 * unchanged.
 */
package app.alert

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.util.appGlide
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.Image

class ImageAlertView(context: Context) : AlertView(context) {
    private val imageContainer: ConstraintLayout by viewPropertyFromFactory(R.id.image_container)
    private val imageView: ImageView by viewPropertyFromFactory(R.id.image)

    override val layoutResource: Int
        get() = R.layout.dialog_alert_image

    fun setImageSize(width: Int, height: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(imageContainer)
        // A width:height ratio string; an 800 by 450 image gives "800:450", the same as 16:9.
        constraintSet.setDimensionRatio(imageView.id, "$width:$height")
        constraintSet.applyTo(imageContainer)
    }

    fun setColorResource(@ColorRes colorResource: Int?) {
        if (colorResource != null) {
            imageContainer.setBackgroundColor(ContextCompat.getColor(context, colorResource))
        }
    }

    fun setImage(image: Image?) {
        if (image != null) {
            setImageSize(image.width, image.height)
            context.appGlide()
                .load(image.url)
                .centerCrop()
                .into(imageView)
        }
    }

    fun setImageResource(@DrawableRes imageResource: Int?) {
        if (imageResource != null) {
            ContextCompat.getDrawable(context, imageResource)?.let { imageDrawable ->
                val resizedBitmap = imageDrawable.toBitmap()
                setImageSize(resizedBitmap.width, resizedBitmap.height)
                imageView.setImageBitmap(resizedBitmap)
            }
        }
    }
}
