// View binding for R.layout.rating_view, in the form Android's build generates it from the layout.
package app.ui.routeview;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaTextView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * rootView is kept as a plain View, so bind accepts any root without a cast and getRoot returns it
 * as given.
 */
public final class RatingViewBinding {
  private final View rootView;

  public final TadaTextView description;

  public final MaterialRatingBar ratingStars;

  public final TadaTextView title;

  private RatingViewBinding(View rootView,
      TadaTextView description,
      MaterialRatingBar ratingStars,
      TadaTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.ratingStars = ratingStars;
    this.title = title;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up description, rating_stars and title in that order, and the first absent one ends the
   * search and is named in the NullPointerException. A layout lacking only title fails with a
   * message ending in id/title.
   */
  public static RatingViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TadaTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.rating_stars;
      MaterialRatingBar ratingStars = rootView.findViewById(id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.title;
      TadaTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new RatingViewBinding(rootView, description, ratingStars, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
