/*
 * Holds a price row in a linear layout: title and value texts with a left and a right image.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class PriceBinding {
  public final TadaImageView leftImage;

  public final TadaImageView rightImage;

  public final TadaTextView titleText;

  public final TadaTextView valueText;

  /**
   * The root is not stored. titleText comes first and valueText last, with the two images between
   * them.
   */
  public PriceBinding(TadaLinearLayout rootView, TadaTextView titleText,
      TadaImageView leftImage, TadaImageView rightImage,
      TadaTextView valueText) {
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
