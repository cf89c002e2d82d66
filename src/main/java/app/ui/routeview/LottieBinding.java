/*
 * Binds a constraint-layout root that holds a Lottie animation view, a guideline and a space.
 * bind() checks that all three exist, but only the animation view and the root are kept.
 */
package app.ui.routeview;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.talvatix.tada.R;

public final class LottieBinding {
  public final ConstraintLayout rootLayout;

  public final LottieAnimationView animationView;

  public LottieBinding(ConstraintLayout rootView, LottieAnimationView animationView,
      Guideline guideline, Space space) {
    this.rootLayout = rootView;
    this.animationView = animationView;
  }

  /**
   * Returns the root set by the constructor, which is the same object bind() received.
   */
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookups run animation view, guideline, space, and the first one not found ends the block with
   * id naming it. For example, a layout with no space throws a NullPointerException whose message
   * ends in the resource name of R.id.space.
   */
  public static LottieBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, and a root of
      // another class throws ClassCastException here.
      return new LottieBinding((ConstraintLayout) rootView, animationView, guideline, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
