package app.ui.routeview;

import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class ThreeTextBinding {
  public final TadaTextView subtitleText;

  public final TadaTextView titleText;

  public final TadaTextView valueText;

  /**
   * All three texts share a type, so their argument order is unchecked.
   */
  public ThreeTextBinding(TadaConstraintLayout rootView, TadaTextView titleText,
      TadaTextView subtitleText, TadaTextView valueText) {
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
