/*
 * Holds two text views from a row. The root and the third text argument, valueText, are accepted
 * but not stored.
 */
package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.widget.TadaTextView;

public final class TwoTextBinding {
  public final TadaTextView subtitleText;

  public final TadaTextView titleText;

  public TwoTextBinding(View rootView, TadaTextView titleText,
      TadaTextView subtitleText,
      TadaTextView valueText) {
    this.subtitleText = titleText;
    this.titleText = subtitleText;
  }
}
