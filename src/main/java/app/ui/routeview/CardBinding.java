/*
 * Holds an icon, a title and a description inside a constraint-layout root, which is kept as
 * rootLayout.
 */
package app.ui.routeview;

import androidx.constraintlayout.widget.Guideline;

import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class CardBinding {
  public final TadaImageView iconImage;

  public final TadaTextView titleText;

  public final TadaTextView descriptionText;

  public final TadaConstraintLayout rootLayout;

  /**
   * The guideline and imageView2 arguments are dropped. In the parameter list titleText comes
   * before iconImage.
   */
  public CardBinding(TadaConstraintLayout rootView, TadaTextView titleText,
      TadaImageView iconImage, TadaTextView descriptionText, Guideline guideline,
      TadaImageView imageView2) {
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.rootLayout = rootView;
  }
}
