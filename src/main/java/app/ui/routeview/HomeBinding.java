/*
 * Wraps the home screen rooted at a HomeView. Of the twenty-one views the constructor receives,
 * only one image view is retained.
 */
package app.ui.routeview;

import androidx.constraintlayout.widget.Guideline;

import kr.co.talvatix.tada.rider.root.main.home.HomeOptionButton;
import kr.co.talvatix.tada.rider.root.main.home.HomeView;
import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaFrameLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaView;

public final class HomeBinding {
  public final TadaImageView imageView;

  /**
   * The imageView field gets imageView2, the seventh argument, not imageView3, the eleventh. Every
   * other argument, including the root, option buttons, layouts and texts, is dropped, so callers
   * must put the intended image in the seventh slot.
   */
  public HomeBinding(HomeView rootView, TadaConstraintLayout rootLayout,
      TadaTextView addressText, HomeOptionButton firstOptionButton,
      TadaConstraintLayout menuLayout, TadaTextView titleText, TadaImageView imageView2,
      HomeOptionButton secondOptionButton, TadaView divider, Guideline guideline,
      TadaImageView imageView3, TadaFrameLayout myLocationLayout,
      TadaFrameLayout frameLayout, Guideline guideline2, TadaLinearLayout linearLayout,
      TadaLinearLayout listLayout, TadaLinearLayout linearLayout2, TadaView handleView,
      TadaView overlayView, TadaTextView subtitleText,
      TadaTextView titleText2) {
    this.imageView = imageView2;
  }
}
