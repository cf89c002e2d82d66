package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.widget.TadaTextView;

public final class TwoTextRowBinding {
  public final TadaTextView subtitleText;

  public final TadaTextView titleText;

  /**
   * Both texts share a type, so the compiler does not check their argument order.
   */
  public TwoTextRowBinding(View rootView, TadaTextView titleText,
      TadaTextView subtitleText) {
    this.subtitleText = titleText;
    this.titleText = subtitleText;
  }
}
