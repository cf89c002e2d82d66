// View binding for R.layout.welcome_page_v3_view, in the form Android's build generates it from the layout.
package app.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View;
import kr.co.talvatix.tada.widget.TadaImageButton;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Holds typed references to the children of a WelcomePageV3View. They are found once, by bind, so
 * callers need no repeated lookups.
 */
public final class WelcomePageV3ViewBinding {
  private final WelcomePageV3View rootView;

  public final TadaLinearLayout dotsContainer;

  /**
   * The included intro layout is found by R.id.intro and wrapped in its own binding, so the
   * binding is stored here instead of the raw view.
   */
  public final WelcomePageV3IntroBinding intro;

  public final TadaTextView lastText;

  public final TadaImageButton left;

  public final ViewPager2 pager;

  public final TadaImageButton right;

  public final LottieAnimationView textAnimation;

  /**
   * Only bind creates instances, after every required view was found.
   */
  private WelcomePageV3ViewBinding(WelcomePageV3View rootView,
      TadaLinearLayout dotsContainer,
      WelcomePageV3IntroBinding intro,
      TadaTextView lastText,
      TadaImageButton left,
      ViewPager2 pager,
      TadaImageButton right,
      LottieAnimationView textAnimation) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
    this.intro = intro;
    this.lastText = lastText;
    this.left = left;
    this.pager = pager;
    this.right = right;
    this.textAnimation = textAnimation;
  }

  public WelcomePageV3View getRoot() {
    return rootView;
  }

  /**
   * Looks up the seven children in the order written, stopping at the first id that finds no view.
   */
  public static WelcomePageV3ViewBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.dots_container;
      TadaLinearLayout dotsContainer = rootView.findViewById(id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.intro;
      View intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws ends this bind before
      // those ids are checked.
      WelcomePageV3IntroBinding binding_intro = WelcomePageV3IntroBinding.bind(intro);

      id = R.id.last_text;
      TadaTextView lastText = rootView.findViewById(id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.left;
      TadaImageButton left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.right;
      TadaImageButton right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.text_animation;
      LottieAnimationView textAnimation = rootView.findViewById(id);
      if (textAnimation == null) {
        break missingId;
      }

      // The cast requires the root to be a WelcomePageV3View; another root type throws
      // ClassCastException here even though every child was found.
      return new WelcomePageV3ViewBinding((WelcomePageV3View) rootView, dotsContainer, binding_intro, lastText, left, pager, right, textAnimation);
    }
    // Reached only through break: the id becomes its resource name, for example one ending in
    // id/pager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
