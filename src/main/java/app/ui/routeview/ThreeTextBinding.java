/*
 * Binds a constraint-layout row of title, subtitle and value text views found by id. It throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class ThreeTextBinding {
  public final TadaTextView subtitleText;

  public final TadaTextView titleText;

  public final TadaTextView valueText;

  public ThreeTextBinding(TadaConstraintLayout rootView, TadaTextView titleText,
      TadaTextView subtitleText, TadaTextView valueText) {
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Lookups go title, subtitle, value, and each failed check breaks out with id left at that
   * lookup. For example, a layout with title and subtitle but no value reports R.id.value_text.
   */
  public static ThreeTextBinding bind(View rootView) {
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

      id = R.id.value_text;
      TadaTextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a constraint layout. It is cast only after all three texts are found,
      // then passed to the constructor, which does not store it.
      return new ThreeTextBinding((TadaConstraintLayout) rootView, titleText, subtitleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
