/*
 * Holds the welcome pager screen rooted at a WelcomePageV3View: back and next image buttons around
 * a ViewPager2, a Lottie animation, an image, and a nested CardBinding for an included header
 * layout.
 */
package app.ui.routeview;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View;
import kr.co.talvatix.tada.widget.TadaImageButton;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;

public final class WelcomePageBinding {
  public final TadaImageButton backButton;

  public final LottieAnimationView animationView;

  public final TadaImageButton nextButton;

  public final ViewPager2 pager;

  public final TadaLinearLayout rootLayout;

  public final CardBinding headerBinding;

  public final TadaImageView imageView;

  /**
   * The root and both guidelines are dropped. headerBinding is stored as given, so any lookups for
   * the card happen before this call.
   */
  public WelcomePageBinding(WelcomePageV3View rootView, TadaLinearLayout rootLayout,
      CardBinding headerBinding, TadaImageView imageView, TadaImageButton backButton, ViewPager2 pager,
      TadaImageButton nextButton, LottieAnimationView animationView,
      Guideline guideline, Guideline guideline2) {
    this.animationView = animationView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.pager = pager;
    this.headerBinding = headerBinding;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }
}
