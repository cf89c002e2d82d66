/*
 * Screen actions: dismiss, close, and open a share dialog from JSON text.
 */
package app.invitation

import androidx.annotation.Keep

interface InvitationActions {
  fun dismiss()

  fun openShareDialog(paramsString: String)

  @Keep
  fun close()
}
