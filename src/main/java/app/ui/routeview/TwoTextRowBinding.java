/*
 * Binds a two-line text row by finding the title and subtitle views by id. Unlike the other
 * binders here, it does not cast the root, so any View type is accepted.
 */
package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class TwoTextRowBinding {
  public final TadaTextView subtitleText;

  public final TadaTextView titleText;

  public TwoTextRowBinding(View rootView, TadaTextView titleText,
      TadaTextView subtitleText) {
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * The title is looked up first, so when both children are missing the message names title_text.
   * The subtitle is checked only after the title is found.
   */
  public static TwoTextRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TadaTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TadaTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root goes to the constructor as a plain View and is not stored, so getting it back
      // takes a separate reference.
      return new TwoTextRowBinding(rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
