/*
 * Fills a dialog with the generic unknown-error message and a plain OK button.
 */
package app.synovia.di

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.R

internal object ErrorMessageAction : (AlertDialogBuilder) -> Unit {

  override operator fun invoke(builder: AlertDialogBuilder) {
    builder.messageResId = R.string.error_unknown_message
    builder.okButton()
  }
}
