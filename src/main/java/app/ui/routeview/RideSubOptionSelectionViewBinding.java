// View binding for R.layout.ride_sub_option_selection_view, in the form Android's build generates it from the layout.
package app.ui.routeview;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Holds the icon, title, subtitle and edit button views, with the root kept as a plain View. bind
 * is the only way to create one, so none of them is null.
 */
public final class RideSubOptionSelectionViewBinding {
  private final View rootView;

  public final TadaImageView icon;

  public final TadaTextView title;

  public final TadaTextView subtitle;

  public final TadaTextView editButton;

  private RideSubOptionSelectionViewBinding(View rootView,
      TadaImageView icon,
      TadaTextView title,
      TadaTextView subtitle,
      TadaTextView editButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.editButton = editButton;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Searches in the order icon, title, subtitle, edit_button, so if both subtitle and edit_button
   * are absent the error names subtitle. Any View with these IDs below it can serve as the root.
   */
  public static RideSubOptionSelectionViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      TadaImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TadaTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TadaTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TadaTextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      return new RideSubOptionSelectionViewBinding(rootView, icon, title, subtitle, editButton);
    }
    // Only this failure path asks the resources for a name; id holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
