/*
 * Shell for the profile editor screen. Its toolbar title follows the presenter's editing mode, and
 * its content container receives the child form that ProfileEditorRouter attaches. presenter and
 * interactableDelegate are lateinit and must be set before detach runs or the back button is
 * clicked. After inflation, outside edit mode, the view registers with ListenerRegistry.
 */
package kr.co.talvatix.tada.rider.root.main.menu.profile.editor

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.profile.editor.ProfileEditorBuilder
import app.profile.editor.ProfileEditorListener
import app.profile.editor.ProfileEditorPresenter
import app.rib.actionable.Detachable
import app.util.addPaddingForStatusBar
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class ProfileEditorView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {

  lateinit var presenter: ProfileEditorBuilder

  val contentContainer by viewPropertyFromFactory<ViewGroup>(R.id.content_container)
  val toolbar by viewPropertyFromFactory<TadaToolbar>(R.id.toolbar)

  /**
   * Unlike onFinishInflate, this has no edit-mode check.
   */
  override fun detach() {
    addPaddingForStatusBar()

    // presenter.params and its type are force-unwrapped, so a null in either throws. The when
    // covers all four modes; for example, EmailMode picks R.string.profile_email_title.
    toolbar.titleView?.text = presenter.context.getString(
      when (presenter.params!!.type!!) {
        is ProfileEditorPresenter.ProfileEditorMode.NameMode -> R.string.profile_name_title
        is ProfileEditorPresenter.ProfileEditorMode.EmailMode -> R.string.profile_email_title
        // PasswordMode is matched by equality rather than by is, as a single value.
        ProfileEditorPresenter.ProfileEditorMode.PasswordMode -> R.string.change_password_title
        is ProfileEditorPresenter.ProfileEditorMode.PhoneNumberMode -> R.string.change_phone_number_title
      }
    )

    toolbar.navigateUpButton?.setOnClickListener {
      interactable?.navigateBack()
    }

  }

  /**
   * Resolved through interactableDelegate on each read; a null makes the back click do nothing.
   */
  val interactable: ProfileEditorListener?
    get() = interactableDelegate()

  lateinit var interactableDelegate: () -> ProfileEditorListener?

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) {
      return
    }

    ListenerRegistry.notifyListeners(this)
  }
}
