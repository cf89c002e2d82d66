/*
 * View holder for a linear-layout row that holds a button, an icon, and title and subtitle texts.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.widget.TadaButton;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class ButtonBinding {
  public final TadaButton actionButton;

  public final TadaImageView iconImage;

  public final TadaTextView subtitleText;

  public final TadaTextView titleText;

  /**
   * The root layout argument is not kept, so callers need their own reference to it. Fields are
   * copied straight from the arguments, and a null argument stays null.
   */
  public ButtonBinding(TadaLinearLayout rootView, TadaButton actionButton,
      TadaImageView iconImage, TadaTextView subtitleText, TadaTextView titleText) {
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
