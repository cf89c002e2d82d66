// View binding for R.layout.intro_view, in the form Android's build generates it from the layout.
package app.client.core.rider.main.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroView;
import kr.co.talvatix.tada.widget.TadaButton;
import kr.co.talvatix.tada.widget.TadaFrameLayout;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaView;

/**
 * Six view references for the intro screen: action button, bottom container, country code button
 * with its text, promo text and splash background.
 */
public final class IntroViewBinding {
  /**
   * Typed as IntroView, so bind only succeeds on that view, and getRoot returns it with no cast by
   * the caller.
   */
  private final IntroView rootView;

  public final TadaButton actionButton;

  public final TadaLinearLayout bottomContainer;

  /**
   * The country code button and countryCodeText are found separately; the text is not taken from
   * inside the button.
   */
  public final TadaFrameLayout countryCodeButton;

  public final TadaTextView countryCodeText;

  public final TadaTextView promo;

  public final TadaView splashBackground;

  private IntroViewBinding(IntroView rootView,
      TadaButton actionButton,
      TadaLinearLayout bottomContainer,
      TadaFrameLayout countryCodeButton,
      TadaTextView countryCodeText,
      TadaTextView promo,
      TadaView splashBackground) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomContainer = bottomContainer;
    this.countryCodeButton = countryCodeButton;
    this.countryCodeText = countryCodeText;
    this.promo = promo;
    this.splashBackground = splashBackground;
  }

  public IntroView getRoot() {
    return rootView;
  }

  /**
   * Finds each required id under rootView in field order; a missing one leaves the labeled block
   * with id set to it.
   */
  public static IntroViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      // The generic lookup result is cast on assignment; an action_button of another class throws
      // ClassCastException instead of reporting a missing view.
      TadaButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      TadaLinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.country_code_button;
      TadaFrameLayout countryCodeButton = rootView.findViewById(id);
      if (countryCodeButton == null) {
        break missingId;
      }

      id = R.id.country_code_text;
      TadaTextView countryCodeText = rootView.findViewById(id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.promo;
      TadaTextView promo = rootView.findViewById(id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.splash_background;
      TadaView splashBackground = rootView.findViewById(id);
      if (splashBackground == null) {
        break missingId;
      }

      // All six children exist at this point; the root cast still throws ClassCastException when
      // rootView is not an IntroView.
      return new IntroViewBinding((IntroView) rootView, actionButton, bottomContainer, countryCodeButton, countryCodeText, promo, splashBackground);
    }
    // For example, a layout without promo or splash_background reports promo, since promo is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
