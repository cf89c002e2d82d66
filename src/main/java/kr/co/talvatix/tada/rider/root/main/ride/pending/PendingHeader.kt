/*
 * Header layout for the pending ride screen, with an icon, a title, a subtitle and a ride type
 * label. Each property reads and writes the matching bound view directly, so the header keeps no
 * copy of its own. setTheme recolors the background and the three texts for a navy or a white
 * look.
 */
package kr.co.talvatix.tada.rider.root.main.ride.pending

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.databinding.PendingHeaderBinding
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class PendingHeader(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs) {

  enum class Theme {
    NAVY,
    WHITE
  }

  val binding: PendingHeaderBinding

  /**
   * The layout is inflated into this view first, so that bind finds the child views already
   * attached.
   */
  init {
    LayoutInflater.from(context).inflate(R.layout.pending_header, this)
    binding = PendingHeaderBinding.bind(this)
  }

  /**
   * Setting null clears the image.
   */
  var icon: Drawable?
    get() = binding.image.drawable
    set(value) { binding.image.setImageDrawable(value) }

  var title: CharSequence
    get() = binding.title.text
    set(value) { binding.title.text = value }

  var subtitle: CharSequence?
    get() = binding.subtitle.text
    set(value) { binding.subtitle.text = value }

  var rideType: CharSequence?
    get() = binding.type.text
    set(value) { binding.type.text = value }

  /**
   * Only colors change, and the theme is not stored. Both branches set the same five colors, so
   * calling again with the other theme fully replaces the earlier look and leaves the icon as it
   * is.
   */
  fun setTheme(theme: Theme) {
    when (theme) {
      Theme.NAVY -> {
        setBackgroundColor(ContextCompat.getColor(context,R.color.tada_navy))
        binding.type.setTextColor(ContextCompat.getColorStateList(context, R.color.white))
        binding.type.borderColor = ContextCompat.getColorStateList(context, R.color.white_a60)
        binding.title.setTextColor(ContextCompat.getColorStateList(context, R.color.white))
        binding.subtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.white_a50))
      }
      Theme.WHITE -> {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.type.setTextColor(ContextCompat.getColorStateList(context, R.color.tada_navy_light))
        binding.type.borderColor = ContextCompat.getColorStateList(context, R.color.tada_navy_light_a60)
        binding.title.setTextColor(ContextCompat.getColorStateList(context, R.color.tada_navy))
        binding.subtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.gray300))
      }
    }
  }
}
