/*
 * Sets the location-denied message on an alert builder, with a cancel button that does nothing and
 * an OK button that opens app settings.
 */
package app.mylocation.di

import app.alert.AlertDialogBuilder
import app.util.cancelButton
import app.util.okButton

import kr.co.talvatix.tada.R

object AlertConfigurator : (AlertDialogBuilder) -> Unit {
  override fun invoke(builder: AlertDialogBuilder) {
    builder.messageResId = R.string.permission_location_denied_message
    builder.cancelButton(NoOpAction)
    builder.okButton(OpenAppSettingsAction(builder))
  }
}
