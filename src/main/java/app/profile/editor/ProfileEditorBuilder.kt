/*
 * Holds the Android context and optional init parameters used to build the profile editor.
 */
package app.profile.editor

import android.content.Context

class ProfileEditorBuilder internal constructor(
  presenting: ProfileEditorPresenter.ProfileEditorPresenting,
  val context: Context
) {
  @JvmField
  var params: ProfileEditorViewBuilder.InitParams? = null
}
