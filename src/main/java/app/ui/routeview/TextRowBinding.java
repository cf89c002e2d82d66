/*
 * Holds an icon with subtitle, title and value texts from a constraint-layout row whose root is
 * not kept.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class TextRowBinding {
  public final TadaImageView iconImage;

  public final TadaTextView subtitleText;

  public final TadaTextView titleText;

  public final TadaTextView valueText;

  /**
   * Arguments go icon, subtitle, title, value, so subtitle comes before title here, unlike in
   * ThreeTextBinding.
   */
  public TextRowBinding(TadaConstraintLayout rootView, TadaImageView iconImage,
      TadaTextView subtitleText, TadaTextView titleText, TadaTextView valueText) {
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
