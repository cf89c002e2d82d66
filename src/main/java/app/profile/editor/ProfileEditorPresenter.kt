/*
 * Runs a profile editor that, once active, reads the injected mode and has the router show a name,
 * password, email or phone-number form pre-filled from that mode. Each form reports back through
 * one of the inner listener classes, which log analytics clicks and send validated changes to the
 * server through RiderRepository. Every successful change ends in reloadUser, which closes the
 * editor and then refetches the user status. Change requests are bound to this presenter with
 * untilInactiveCompletable, while the refetch is not.
 */
package app.profile.editor

import android.content.Context
import app.di.session.AnalyticsEvent
import app.di.session.RideAnalytics
import app.analytics.event.registerClick
import emailform.EmailFormBuilder
import emailform.EmailFormPresenter
import app.nameform.di.NameFormBuilder
import app.nameform.di.NameFormPresenter
import app.password.editor.di.PasswordEditorInteractor
import app.phonenumber.di.PhoneNumberEditorBuilder
import app.phonenumber.di.PhoneNumberEditorInteractor
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.RiderRepository
import app.rx.actions.subscribeCompletableWithErrorHandler
import app.rx.actions.subscribeWithErrorHandler
import app.util.formatKoreanNational
import app.util.observeOnMain
import app.util.observeOnMainCompletableUi
import app.util.subscribeOnIo
import app.util.untilInactiveCompletable
import app.util.untilInactiveSingle
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.rxjava3.core.Completable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserChangeEmailParams
import kr.co.talvatix.tada.model.server.UserChangeNameParams
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberResult
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorRouter
import java.util.Locale
import java.util.concurrent.Callable
import javax.inject.Inject

class ProfileEditorPresenter : RibInteractor<ProfileEditorBuilder, ProfileEditorRouter>(), ProfileEditorListener {

  @Inject
  lateinit var eventLogger: RideAnalytics

  val presenting by lazy { ProfileEditorPresenting() }

  @Inject
  lateinit var apiController: RiderRepository
  @Inject
  lateinit var apiOnError: ApiErrorHandler

  @Inject
  lateinit var initParams: ProfileEditorViewBuilder.InitParams

  @Inject
  lateinit var context: Context

  /**
   * This is the shared success path for all four editors: name, email and phone changes call it
   * after the server accepts them, and the password editor calls it when it reports completion.
   */
  private fun reloadUser() {
    router.closeEditor()
      reloadMe()
  }

  /**
   * The fetched status is not used here. The request outlives this presenter, which is closed first,
   * and errors go to apiOnError.
   */
  private fun reloadMe() {
    apiController
      .getUserStatus()
      .observeOnMain()
      // Not bound to this editor's lifetime, or closing it would drop the refetch.
      .subscribeWithErrorHandler(apiOnError)
  }

  /**
   * No request is sent from here for passwords; the signal only triggers the shared
   * close-and-refetch.
   */
  inner class PasswordEditorListener : PasswordEditorInteractor.PasswordEditorListener {
    override fun onPasswordEditDone() {
      reloadUser()
    }
  }

  inner class NameEditorListener : NameFormPresenter.NameFormListener {
    override fun onSubmitName(): Completable {
      // fromCallable defers the logging until the name form subscribes to the returned
      // Completable, and it logs again on each subscription.
      return Completable.fromCallable(Callable {
        eventLogger.registerClick(AnalyticsEvent.PROFILE_EDITOR_NAME_SUBMIT)
      })
    }

    override fun onNameValidated(name: String) {
      // ignoreElement drops the response body, so only success or failure reaches the handler. The
      // call runs on the IO scheduler and its result is delivered on the main thread before the
      // router is touched.
      apiController
          .api
          .changeName(UserChangeNameParams(name))
          .ignoreElement()
          .subscribeOnIo()
          .observeOnMainCompletableUi()
          .untilInactiveCompletable(this@ProfileEditorPresenter)
          .subscribeCompletableWithErrorHandler(apiOnError) { reloadUser() }
    }
  }

  inner class EmailEditorListener : EmailFormPresenter.Listener {
    override fun onLoading() {
      eventLogger.registerClick(AnalyticsEvent.PROFILE_EDITOR_EMAIL_SUBMIT)
    }

    override fun onDismiss() {

    }

    override fun onEmailValidated(email: String) {
      // This follows the same request pattern as the name change, with the validated email as the
      // only payload.
      apiController
          .api
          .changeEmail(UserChangeEmailParams(email))
          .ignoreElement()
          .subscribeOnIo()
          .observeOnMainCompletableUi()
          .untilInactiveCompletable(this@ProfileEditorPresenter)
          .subscribeCompletableWithErrorHandler(apiOnError) { reloadUser() }
    }
  }

  inner class PhoneNumberEditorListener : PhoneNumberEditorInteractor.Listener {
    override fun onSendCodeStarted() {
      eventLogger.registerClick(AnalyticsEvent.PROFILE_EDITOR_PHONE_NUMBER_SUBMIT)
    }

    override fun onResend() {
      eventLogger.registerClick(AnalyticsEvent.PROFILE_EDITOR_PHONE_NUMBER_RESEND_CODE)
    }

    override fun onVerified(
      phoneNumber: String,
      result: UserVerifyPhoneNumberResult
    ) {
      // The change is keyed by the verification token from the result rather than by the raw
      // phone-number string.
      apiController
        .changePhoneNumber(result.verifiedPhoneNumberToken)
        .observeOnMainCompletableUi()
        .untilInactiveCompletable(this@ProfileEditorPresenter)
        .subscribeCompletableWithErrorHandler(apiOnError) { reloadUser() }
    }

    override fun onBack() {

    }
  }

  override fun didBecomeActive(lifecycle: com.uber.rib.core.Bundle?) {
    super.onDidBecomeActive(lifecycle)

    // The sealed mode picks which child form the router shows. Each pre-filled value must be
    // non-null for its mode, because `!!` throws NullPointerException otherwise.
    when (val type = initParams.type) {
      is ProfileEditorMode.NameMode -> {
        val params = NameFormBuilder.InitParams(
          subTitle = context.getString(R.string.name_form_subtitle),
          preFilledName = type.preFilledName!!,
          actionButton = context.getString(R.string.common_ok)
        )
        router.showName(params)
      }
      is ProfileEditorMode.PasswordMode -> {
        router.showPassword()
      }
      is ProfileEditorMode.EmailMode -> {
        val params = EmailFormBuilder.EmailFormInitParams(
          subTitle = context.getString(R.string.profile_email_subtitle),
          preFilledEmail = type.preFilledEmail!!,
          showLogin = false,
          actionButton = context.getString(R.string.profile_email_button)
        )
        router.showEmail(params)
      }
      // With no mode set, no child form is shown.
      null -> {}
      is ProfileEditorMode.PhoneNumberMode -> {
          // The display format and the region code below both come from the same raw pre-filled
          // number. PhoneNumberUtil.parse throws NumberParseException when that value can't be
          // read as a phone number.
          val formattedPhoneNumber = PhoneNumberUtil.getInstance()
              .formatKoreanNational(type.preFilledPhoneNumber!!)
          val params = PhoneNumberEditorBuilder.InitParams(
              inputSubTitle = context.getString(R.string.phone_number_editor_subtitle_register),
              preFilledPhoneNumber = formattedPhoneNumber,
              inputActionButton = context.getString(R.string.phone_number_editor_action),
              showEmailLogin = false,
              verifyActionButton = context.getString(R.string.common_ok),
              // Region of the pre-filled number, parsed with Korea as the default region
              regionCode = PhoneNumberUtil.getInstance().let { phoneNumberUtil ->
                phoneNumberUtil.getRegionCodeForNumber(
                    phoneNumberUtil.parse(type.preFilledPhoneNumber!!, Locale.KOREA.country)
                )
              }
          )
          router.showPhoneNumber(params)
      }
    }
  }

  /**
   * Going back closes the editor without the status refetch that follows a successful change.
   */
  override fun navigateBack() {
    router.closeEditor()
  }

  class ProfileEditorPresenting

  /**
   * The pre-filled fields are nullable in the type, but didBecomeActive requires the field of the
   * active mode to be non-null.
   */
  sealed class ProfileEditorMode {
    data class NameMode(val preFilledName: String?) : ProfileEditorMode() {
      /**
       * The toString overrides drop the "Mode" suffix from the default data-class text, so
       * NameMode("abc") prints as Name(preFilledName=abc).
       */
      override fun toString(): String = "Name(preFilledName=$preFilledName)"
    }

    data class PhoneNumberMode(val preFilledPhoneNumber: String?) : ProfileEditorMode() {
      override fun toString(): String = "PhoneNumber(preFilledPhoneNumber=$preFilledPhoneNumber)"
    }

    data class EmailMode(val preFilledEmail: String?) : ProfileEditorMode() {
      override fun toString(): String = "Email(preFilledEmail=$preFilledEmail)"
    }

    /**
     * The password mode carries no pre-filled value, so it is a singleton object.
     */
    object PasswordMode : ProfileEditorMode()
  }
}
