// View binding for R.layout.ride_driver_profile_view, in the form Android's build generates it from the layout.
package app.android.client.rider.root.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileView;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Direct references to the eleven views of the driver profile layout, found once in bind so
 * callers never look them up again; after a successful bind every field is non-null.
 */
public final class RideDriverProfileViewBinding {
  /**
   * Typed as the profile view itself, so getRoot returns the custom view without a cast by the
   * caller.
   */
  private final RideDriverProfileView rootView;

  public final TadaLinearLayout cabDetails;

  public final TadaTextView cabDriver;

  public final TadaTextView cabLicensePlate;

  public final TadaTextView cabVehicle;

  public final TadaImageView callButton;

  public final TadaImageView profileImage;

  /**
   * Required like cabDetails: bind throws when the layout lacks either group, so only visibility
   * can hide one.
   */
  public final TadaLinearLayout synoviaDetails;

  public final TadaTextView synoviaDriver;

  public final TadaTextView synoviaInsurance;

  public final TadaTextView synoviaRating;

  public final TadaImageView synoviaRatingIcon;

  private RideDriverProfileViewBinding(RideDriverProfileView rootView,
      TadaLinearLayout cabDetails,
      TadaTextView cabDriver,
      TadaTextView cabLicensePlate,
      TadaTextView cabVehicle,
      TadaImageView callButton,
      TadaImageView profileImage,
      TadaLinearLayout synoviaDetails,
      TadaTextView synoviaDriver,
      TadaTextView synoviaInsurance,
      TadaTextView synoviaRating,
      TadaImageView synoviaRatingIcon) {
    this.rootView = rootView;
    this.cabDetails = cabDetails;
    this.cabDriver = cabDriver;
    this.cabLicensePlate = cabLicensePlate;
    this.cabVehicle = cabVehicle;
    this.callButton = callButton;
    this.profileImage = profileImage;
    this.synoviaDetails = synoviaDetails;
    this.synoviaDriver = synoviaDriver;
    this.synoviaInsurance = synoviaInsurance;
    this.synoviaRating = synoviaRating;
    this.synoviaRatingIcon = synoviaRatingIcon;
  }

  public RideDriverProfileView getRoot() {
    return rootView;
  }

  /**
   * Looks up each required id under rootView (the view and its descendants) in field order, and
   * builds the binding only when all eleven are found.
   */
  public static RideDriverProfileViewBinding bind(View rootView) {
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and lands on the
    // error path below.
    missingId: {
      id = R.id.cab_details;
      // findViewById returns a generic type that is cast on assignment, so a view with this id but
      // another class throws ClassCastException here instead of taking the null path.
      TadaLinearLayout cabDetails = rootView.findViewById(id);
      if (cabDetails == null) {
        break missingId;
      }

      id = R.id.cab_driver;
      TadaTextView cabDriver = rootView.findViewById(id);
      if (cabDriver == null) {
        break missingId;
      }

      id = R.id.cab_license_plate;
      TadaTextView cabLicensePlate = rootView.findViewById(id);
      if (cabLicensePlate == null) {
        break missingId;
      }

      id = R.id.cab_vehicle;
      TadaTextView cabVehicle = rootView.findViewById(id);
      if (cabVehicle == null) {
        break missingId;
      }

      id = R.id.call_button;
      TadaImageView callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.profile_image;
      TadaImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.synovia_details;
      TadaLinearLayout synoviaDetails = rootView.findViewById(id);
      if (synoviaDetails == null) {
        break missingId;
      }

      id = R.id.synovia_driver;
      TadaTextView synoviaDriver = rootView.findViewById(id);
      if (synoviaDriver == null) {
        break missingId;
      }

      id = R.id.synovia_insurance;
      TadaTextView synoviaInsurance = rootView.findViewById(id);
      if (synoviaInsurance == null) {
        break missingId;
      }

      id = R.id.synovia_rating;
      TadaTextView synoviaRating = rootView.findViewById(id);
      if (synoviaRating == null) {
        break missingId;
      }

      id = R.id.synovia_rating_icon;
      TadaImageView synoviaRatingIcon = rootView.findViewById(id);
      if (synoviaRatingIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when bind receives a view that is not a RideDriverProfileView,
      // even after all child lookups succeeded.
      return new RideDriverProfileViewBinding((RideDriverProfileView) rootView, cabDetails, cabDriver, cabLicensePlate, cabVehicle, callButton, profileImage, synoviaDetails, synoviaDriver, synoviaInsurance, synoviaRating, synoviaRatingIcon);
    }
    // Reached only by break, with id still set to the lookup that failed. For example, if
    // cab_details through cab_vehicle are found but call_button is not, the message ends with the
    // resource name of call_button, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
