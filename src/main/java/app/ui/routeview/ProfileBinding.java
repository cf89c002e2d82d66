/*
 * Wraps the profile settings screen rooted at a ProfileView. Of the nine views passed in, it keeps
 * only one default row and the group title row.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.rider.root.main.menu.component.SettingsValidationRow;
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView;
import kr.co.talvatix.tada.view.component.SettingsDefaultRow;
import kr.co.talvatix.tada.view.component.SettingsDescriptionRow;
import kr.co.talvatix.tada.view.component.SettingsGroupTitleRow;
import kr.co.talvatix.tada.widget.TadaToolbar;

public final class ProfileBinding {
  public final SettingsDefaultRow defaultRow;

  public final SettingsGroupTitleRow titleRow;

  /**
   * The defaultRow field is filled from defaultRow2, the last argument. The second argument, also
   * named defaultRow, is not stored, nor are userName, phoneNumber, businessProfile,
   * paymentInformation, toolbar or the root.
   */
  public ProfileBinding(ProfileView rootView, SettingsDefaultRow defaultRow,
      SettingsDescriptionRow userName, SettingsDescriptionRow phoneNumber,
      SettingsValidationRow businessProfile, SettingsDefaultRow paymentInformation,
      TadaToolbar toolbar, SettingsGroupTitleRow titleRow, SettingsDefaultRow defaultRow2) {
    this.defaultRow = defaultRow2;
    this.titleRow = titleRow;
  }
}
