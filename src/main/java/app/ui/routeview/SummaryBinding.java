/*
 * Holds title and value texts and keeps the constraint-layout root; subtitleText, contentLayout
 * and divider are accepted but not stored. PendingBinding refers to one through its detailBinding
 * field.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaView;

public final class SummaryBinding {
  public final TadaTextView titleText;

  public final TadaTextView valueText;

  public final TadaConstraintLayout rootLayout;

  public SummaryBinding(TadaConstraintLayout rootView, TadaTextView titleText,
      TadaTextView subtitleText, TadaConstraintLayout contentLayout,
      TadaTextView valueText, TadaView divider) {
    this.titleText = titleText;
    this.valueText = valueText;
    this.rootLayout = rootView;
  }
}
