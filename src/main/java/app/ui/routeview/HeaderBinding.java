package app.ui.routeview;

import android.widget.Space;

import androidx.constraintlayout.widget.Guideline;

import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class HeaderBinding {
  public final TadaImageView iconImage;

  public final TadaTextView titleText;

  public final TadaConstraintLayout rootLayout;

  /**
   * Only the icon, title and root are kept; guideline and space are dropped. titleText comes
   * before iconImage.
   */
  public HeaderBinding(TadaConstraintLayout rootView, TadaTextView titleText,
      TadaImageView iconImage, Guideline guideline, Space space) {
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.rootLayout = rootView;
  }
}
