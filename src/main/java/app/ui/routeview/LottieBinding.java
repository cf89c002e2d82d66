package app.ui.routeview;

import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding {
  public final ConstraintLayout rootLayout;

  public final LottieAnimationView animationView;

  /**
   * The guideline and space are accepted but not stored. Only the root and the animation view are
   * kept.
   */
  public LottieBinding(ConstraintLayout rootView, LottieAnimationView animationView,
      Guideline guideline, Space space) {
    this.rootLayout = rootView;
    this.animationView = animationView;
  }
}
