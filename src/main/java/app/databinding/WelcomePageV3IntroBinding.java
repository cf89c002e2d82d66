// View binding for R.layout.welcome_page_v3_intro, in the form Android's build generates it from the layout.
package app.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaButton;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Three views of one welcome page: its button, image and name, under a linear layout root.
 */
public final class WelcomePageV3IntroBinding {
  /**
   * The root's own type, so getRoot gives callers the linear layout without a cast.
   */
  private final TadaLinearLayout rootView;

  public final TadaButton introButton;

  public final TadaImageView introImage;

  public final TadaTextView introName;

  private WelcomePageV3IntroBinding(TadaLinearLayout rootView,
      TadaButton introButton,
      TadaImageView introImage,
      TadaTextView introName) {
    this.rootView = rootView;
    this.introButton = introButton;
    this.introImage = introImage;
    this.introName = introName;
  }

  public TadaLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up intro_button, intro_image and intro_name in that order and stops at the first null.
   */
  public static WelcomePageV3IntroBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.intro_button;
      TadaButton introButton = rootView.findViewById(id);
      if (introButton == null) {
        break missingId;
      }

      id = R.id.intro_image;
      TadaImageView introImage = rootView.findViewById(id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.intro_name;
      TadaTextView introName = rootView.findViewById(id);
      if (introName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the page's top view is not that linear layout
      // type.
      return new WelcomePageV3IntroBinding((TadaLinearLayout) rootView, introButton, introImage, introName);
    }
    // For example, a page lacking intro_image reports intro_image even when intro_name is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
