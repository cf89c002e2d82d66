/*
 * Holds the title, subtitle and value texts of a row and drops the root view passed in. All three
 * texts share one type, so argument order matters.
 */
package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.widget.TadaTextView;

public final class StatusBinding {
  public final TadaTextView titleText;

  public final TadaTextView subtitleText;

  public final TadaTextView valueText;

  public StatusBinding(View rootView, TadaTextView titleText, TadaTextView subtitleText,
      TadaTextView valueText) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
