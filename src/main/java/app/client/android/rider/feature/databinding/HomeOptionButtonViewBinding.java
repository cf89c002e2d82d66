// View binding for R.layout.home_option_button_view, in the form Android's build generates it from the layout.
package app.client.android.rider.feature.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * References to the four views of the home option button; the root stays a plain View, so any view
 * holding the four ids can be bound without a cast.
 */
public final class HomeOptionButtonViewBinding {
  private final View rootView;

  public final TadaImageView arrow;

  public final TadaConstraintLayout container;

  public final TadaImageView optionImage;

  public final TadaTextView title;

  private HomeOptionButtonViewBinding(View rootView,
      TadaImageView arrow,
      TadaConstraintLayout container,
      TadaImageView optionImage,
      TadaTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.optionImage = optionImage;
    this.title = title;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Checks arrow, container, option_image and title in that order and stops at the first null.
   */
  public static HomeOptionButtonViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      TadaImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.container;
      TadaConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.option_image;
      TadaImageView optionImage = rootView.findViewById(id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.title;
      TadaTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HomeOptionButtonViewBinding(rootView, arrow, container, optionImage, title);
    }
    // The id left by the break names only the first missing view. For example, if both
    // option_image and title are absent, the message reports option_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
