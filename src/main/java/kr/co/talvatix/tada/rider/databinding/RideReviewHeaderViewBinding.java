// View binding for R.layout.ride_review_header_view, in the form Android's build generates it from the layout.
package kr.co.talvatix.tada.rider.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Holds the ride review header root and its four required children: the description, exit button,
 * price and title views. Instances are made only by bind, after every child has been found.
 */
public final class RideReviewHeaderViewBinding {
  private final View rootView;

  public final TadaTextView description;

  public final TadaImageView exitButton;

  public final TadaTextView price;

  public final TadaTextView title;

  private RideReviewHeaderViewBinding(View rootView,
      TadaTextView description,
      TadaImageView exitButton,
      TadaTextView price,
      TadaTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.exitButton = exitButton;
    this.price = price;
    this.title = title;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Finds the children in the order description, exit_button, price, title. id always holds the id
   * currently being looked up, so on the first null the break leaves it naming that missing view
   * and the later lookups never run. findViewById searches the root and all of its descendants.
   */
  public static RideReviewHeaderViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TadaTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.exit_button;
      TadaImageView exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.price;
      TadaTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TadaTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned a view, so no field of a binding is
      // null.
      return new RideReviewHeaderViewBinding(rootView, description, exitButton, price, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which keeps the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
