/*
 * Hosts the profile editor's child forms: name, email, phone number and password. Each show method
 * builds its form with the matching builder, places it in the view's contentContainer and attaches
 * it with attachChild. The returned RouterHolder is stored in that form's field, replacing the
 * holder kept before. All four builders share the dependencies given to this router. closeEditor
 * ends the screen through close.
 */
package kr.co.talvatix.tada.rider.root.main.menu.profile.editor

import app.profile.editor.ProfileEditorPresenter
import app.profile.editor.ProfileEditorViewBuilder
import app.nameform.di.NameFormBuilder
import app.password.editor.di.PasswordEditorBuilder
import app.phonenumber.di.PhoneNumberEditorBuilder
import emailform.EmailFormBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.info.email.EmailFormRouter
import kr.co.talvatix.tada.rider.root.info.name.NameFormRouter
import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.PasswordEditorRouter
import lib.ribs.router.holder.RouterHolder

class ProfileEditorRouter(
  view: ProfileEditorView,
  interactor: ProfileEditorPresenter,
  dependencies: ProfileEditorViewBuilder.Dependencies
) : VCNCScreenRouter<ProfileEditorView, ProfileEditorPresenter, ProfileEditorViewBuilder.Dependencies>(view, interactor, dependencies, true) {

  /**
   * The builders are created once, when the router is constructed, and reused on every show call.
   */
  private val nameFactory = NameFormBuilder(dependencies)
  private val emailFactory = EmailFormBuilder(dependencies)
  private val phoneFactory = PhoneNumberEditorBuilder(dependencies)
  private val passwordFactory = PasswordEditorBuilder(dependencies)

  // Holders for the child routers, initially empty.
  private var nameRouter = RouterHolder<NameFormRouter>(null)
  private var emailRouter = RouterHolder<EmailFormRouter>(null)
  private var phoneNumberRouter = RouterHolder<PhoneNumberEditorRouter>(null)
  private var passwordRouter = RouterHolder<PasswordEditorRouter>(null)

  // Each form goes into the editor's content container.
  fun showName(params: NameFormBuilder.InitParams) {
    // The same container is passed both to the builder and to attachChild.
    nameRouter = attachChild(nameFactory.build(view.contentContainer, params), view.contentContainer)
  }

  fun showEmail(params: EmailFormBuilder.EmailFormInitParams) {
    emailRouter = attachChild(emailFactory.build(view.contentContainer, params), view.contentContainer)
  }

  fun showPhoneNumber(params: PhoneNumberEditorBuilder.InitParams) {
    phoneNumberRouter = attachChild(phoneFactory.build(view.contentContainer, params), view.contentContainer)
  }

  fun showPassword() {
    // The password builder takes no init params, and here attachChild gets only the built router,
    // with no container argument.
    passwordRouter = attachChild(passwordFactory.build(view.contentContainer))
  }

  /** Closes the editor screen; its form goes with it. */
  fun closeEditor() {
    close()
  }
}
