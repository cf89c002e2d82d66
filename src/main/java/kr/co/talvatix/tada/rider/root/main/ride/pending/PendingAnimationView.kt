/*
 * Fades in the pin shadow of the pending animation layout: the layout inflates its binding into
 * itself, and once inflation finishes an alpha animation takes the shadow from 0 to 1 over 400 ms.
 */
package kr.co.talvatix.tada.rider.root.main.ride.pending

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import kr.co.talvatix.tada.databinding.PendingAnimationViewBinding
import kr.co.talvatix.tada.widget.TadaFrameLayout

class PendingAnimationView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs) {
  val binding: PendingAnimationViewBinding = PendingAnimationViewBinding.inflate(LayoutInflater.from(context),this)

  override fun onFinishInflate() {
    super.onFinishInflate()

    val animator = ObjectAnimator.ofFloat(binding.pinShadow, View.ALPHA, 0f, 1f)
    animator.duration = 400
    animator.start()
  }
}
