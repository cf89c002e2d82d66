package app.ui.routeview;

import kr.co.talvatix.tada.widget.TadaButton;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class ButtonTextBinding {
  public final TadaButton actionButton;

  public final TadaTextView titleText;

  /**
   * Only the button and the title are kept; the root layout is not stored.
   */
  public ButtonTextBinding(TadaLinearLayout rootView, TadaButton actionButton,
      TadaTextView titleText) {
    this.actionButton = actionButton;
    this.titleText = titleText;
  }
}
