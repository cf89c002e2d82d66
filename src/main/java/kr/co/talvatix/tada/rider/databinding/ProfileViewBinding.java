// View binding for R.layout.profile_view, in the form Android's build generates it from the layout.
package kr.co.talvatix.tada.rider.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView;
import kr.co.talvatix.tada.view.component.SettingsDefaultRow;
import kr.co.talvatix.tada.view.component.SettingsGroupTitleRow;

/**
 * Holds the profile_view root, cast to ProfileView, together with its vehicle group title row and
 * vehicle row. Instances come only from bind, which finds both rows first.
 */
public final class ProfileViewBinding {
  private final ProfileView rootView;

  public final SettingsGroupTitleRow vehicleGroup;

  public final SettingsDefaultRow vehicleRow;

  private ProfileViewBinding(ProfileView rootView,
      SettingsGroupTitleRow vehicleGroup,
      SettingsDefaultRow vehicleRow) {
    this.rootView = rootView;
    this.vehicleGroup = vehicleGroup;
    this.vehicleRow = vehicleRow;
  }

  public ProfileView getRoot() {
    return rootView;
  }

  /**
   * Looks up each child by id in turn. id is set before each lookup, so when a lookup returns null
   * the labeled break carries that id out. For example, a layout that lacks vehicle_row passes
   * vehicle_group, breaks at vehicle_row, and the exception names that resource.
   */
  public static ProfileViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.vehicle_group;
      SettingsGroupTitleRow vehicleGroup = rootView.findViewById(id);
      if (vehicleGroup == null) {
        break missingId;
      }

      id = R.id.vehicle_row;
      SettingsDefaultRow vehicleRow = rootView.findViewById(id);
      if (vehicleRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ProfileView.
      return new ProfileViewBinding((ProfileView) rootView, vehicleGroup, vehicleRow);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
