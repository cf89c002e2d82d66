/*
 * Holds the icon, arrow and label views that sit in a constraint layout under a frame-layout root.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaFrameLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class FrameBinding {
  public final TadaImageView iconImage;

  public final TadaConstraintLayout contentLayout;

  public final TadaTextView labelText;

  public final TadaImageView arrowImage;

  /**
   * The frame root is not stored, and contentLayout is the inner constraint layout. arrowImage is
   * passed before labelText.
   */
  public FrameBinding(TadaFrameLayout rootView, TadaImageView iconImage,
      TadaConstraintLayout contentLayout, TadaImageView arrowImage,
      TadaTextView labelText) {
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.arrowImage = arrowImage;
  }
}
