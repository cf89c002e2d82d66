// View binding for R.layout.pending_animation_view, in the form Android's build generates it from the layout.
package kr.co.talvatix.tada.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.lottie.LottieAnimationView;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaImageView;

/**
 * Holds the two required child views of pending_animation_view, each found once by id, together
 * with the root they were found under.
 */
public final class PendingAnimationViewBinding {
  private final View rootView;

  public final LottieAnimationView dispatchingAnimation;

  public final TadaImageView pinShadow;

  private PendingAnimationViewBinding(View rootView,
      LottieAnimationView dispatchingAnimation,
      TadaImageView pinShadow) {
    this.rootView = rootView;
    this.dispatchingAnimation = dispatchingAnimation;
    this.pinShadow = pinShadow;
  }

  public View getRoot() {
    return rootView;
  }

  public static PendingAnimationViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.pending_animation_view, parent);
    // bind runs on parent because the two-argument inflate attaches the layout to it. So getRoot()
    // returns the parent, and the lookups search all of its children.
    return bind(parent);
  }

  public static PendingAnimationViewBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, and a miss breaks out with that id still set. If
    // both views are absent, the exception names dispatching_animation, the first one tried.
    missingId: {
      id = R.id.dispatching_animation;
      LottieAnimationView dispatchingAnimation = rootView.findViewById(id);
      if (dispatchingAnimation == null) {
        break missingId;
      }

      id = R.id.pin_shadow;
      TadaImageView pinShadow = rootView.findViewById(id);
      if (pinShadow == null) {
        break missingId;
      }

      return new PendingAnimationViewBinding(rootView, dispatchingAnimation, pinShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
