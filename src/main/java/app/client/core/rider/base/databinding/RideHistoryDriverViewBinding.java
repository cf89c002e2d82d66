// View binding for R.layout.ride_history_driver_view, in the form Android's build generates it from the layout.
package app.client.core.rider.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Seven view references for a past ride's driver row: call button, name, photo, plate, rating
 * stars, the no-rating text and the synovia insurance text.
 */
public final class RideHistoryDriverViewBinding {
  private final View rootView;

  public final TadaImageView callDriverBtn;

  public final TadaTextView driverName;

  public final TadaImageView driverProfileImage;

  public final TadaTextView licensePlate;

  /**
   * noRating and ratingStars are both required; bind throws if either is absent, so showing one
   * instead of the other has to go through visibility.
   */
  public final TadaTextView noRating;

  /**
   * The one field outside the app's widget set; rating_stars in the layout must be a
   * MaterialRatingBar, or the assignment in bind throws ClassCastException.
   */
  public final MaterialRatingBar ratingStars;

  public final TadaTextView synoviaInsurance;

  private RideHistoryDriverViewBinding(View rootView,
      TadaImageView callDriverBtn,
      TadaTextView driverName,
      TadaImageView driverProfileImage,
      TadaTextView licensePlate,
      TadaTextView noRating,
      MaterialRatingBar ratingStars,
      TadaTextView synoviaInsurance) {
    this.rootView = rootView;
    this.callDriverBtn = callDriverBtn;
    this.driverName = driverName;
    this.driverProfileImage = driverProfileImage;
    this.licensePlate = licensePlate;
    this.noRating = noRating;
    this.ratingStars = ratingStars;
    this.synoviaInsurance = synoviaInsurance;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Attach-then-bind: the layout's views are added to parent, and parent becomes the binding's
   * root.
   */
  public static RideHistoryDriverViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ride_history_driver_view, parent);
    return bind(parent);
  }

  /**
   * Tries the seven ids in field order and stops at the first one not found under rootView.
   */
  public static RideHistoryDriverViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.call_driver_btn;
      TadaImageView callDriverBtn = rootView.findViewById(id);
      if (callDriverBtn == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TadaTextView driverName = rootView.findViewById(id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_profile_image;
      TadaImageView driverProfileImage = rootView.findViewById(id);
      if (driverProfileImage == null) {
        break missingId;
      }

      id = R.id.license_plate;
      TadaTextView licensePlate = rootView.findViewById(id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.no_rating;
      TadaTextView noRating = rootView.findViewById(id);
      if (noRating == null) {
        break missingId;
      }

      id = R.id.rating_stars;
      MaterialRatingBar ratingStars = rootView.findViewById(id);
      if (ratingStars == null) {
        break missingId;
      }

      // synovia_insurance is also looked up by RideDriverProfileViewBinding; each binding searches
      // only its own root, so the two never clash.
      id = R.id.synovia_insurance;
      TadaTextView synoviaInsurance = rootView.findViewById(id);
      if (synoviaInsurance == null) {
        break missingId;
      }

      return new RideHistoryDriverViewBinding(rootView, callDriverBtn, driverName, driverProfileImage, licensePlate, noRating, ratingStars, synoviaInsurance);
    }
    // For example, if call_driver_btn and driver_name are found but driver_profile_image is not,
    // id still holds driver_profile_image and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
