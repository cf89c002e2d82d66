/*
 * Holds the animation view and image view of a layout. The root view given to the constructor is
 * accepted but not stored, so there is no root accessor.
 */
package app.ui.routeview;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.talvatix.tada.widget.TadaImageView;

public final class AnimationBinding {
  public final LottieAnimationView animationView;

  public final TadaImageView imageView;

  public AnimationBinding(View rootView, LottieAnimationView animationView,
      TadaImageView imageView) {
    this.animationView = animationView;
    this.imageView = imageView;
  }
}
