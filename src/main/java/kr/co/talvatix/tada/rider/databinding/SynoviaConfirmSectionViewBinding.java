// View binding for R.layout.synovia_confirm_section_view, in the form Android's build generates it from the layout.
package kr.co.talvatix.tada.rider.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Holds a confirm section root and its four required children: the description, error icon, icon
 * and title views. Only bind creates instances, and only after each child has been found.
 */
public final class SynoviaConfirmSectionViewBinding {
  private final View rootView;

  public final TadaTextView description;

  public final TadaImageView errorIcon;

  public final TadaImageView icon;

  public final TadaTextView title;

  private SynoviaConfirmSectionViewBinding(View rootView,
      TadaTextView description,
      TadaImageView errorIcon,
      TadaImageView icon,
      TadaTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.errorIcon = errorIcon;
    this.icon = icon;
    this.title = title;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in the order description, error_icon, icon, title, setting id before
   * each lookup. If, say, error_icon is absent, description is found, the second lookup returns
   * null, and the break exits with id still set to error_icon, so icon and title are never
   * searched.
   */
  public static SynoviaConfirmSectionViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TadaTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_icon;
      TadaImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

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

      // Reached only when none of the four lookups returned null, so every field holds a view.
      return new SynoviaConfirmSectionViewBinding(rootView, description, errorIcon, icon, title);
    }
    // The failing id is resolved to its package:type/entry resource name, so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
