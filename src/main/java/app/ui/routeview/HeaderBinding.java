/*
 * Binds a header laid out on a constraint-layout root. bind() checks five children by id and
 * builds the holder only when all of them exist, and getRoot exposes the root it was given.
 */
package app.ui.routeview;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.Guideline;

import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaButton;
import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class HeaderBinding {
  public final TadaImageView iconImage;

  public final TadaTextView titleText;

  public final TadaConstraintLayout rootLayout;

  public final TadaButton button;

  /**
   * Only the icon, title, button and root are kept; guideline and space are dropped. titleText
   * comes before iconImage.
   */
  public HeaderBinding(TadaConstraintLayout rootView, TadaTextView titleText,
      TadaImageView iconImage, Guideline guideline, Space space, TadaButton button) {
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.rootLayout = rootView;
    this.button = button;
  }

  /**
   * Returns the view passed to the constructor as root, which for bind() is the same view it
   * received.
   */
  public TadaConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The guideline and space must exist in the layout even though the instance discards them; if
   * either is absent, bind() throws instead of returning.
   */
  public static HeaderBinding bind(View rootView) {
    int id;
    // Each failed check breaks out with id still set to that lookup. For example, a layout missing
    // only the button gives a message naming R.id.button.
    missingId: {
      id = R.id.title_text;
      TadaTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      TadaImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.button;
      TadaButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new HeaderBinding((TadaConstraintLayout) rootView, titleText, iconImage, guideline, space, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
