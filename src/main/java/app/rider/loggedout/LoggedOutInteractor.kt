/*
 * Runs the logged-out flow by keeping one child screen at a time under the router: the intro, the
 * phone number editor, sign up, the inactive user screen, and the login form in email or phone
 * mode. The intro, editor and sign-up navigators set the Step and return early if that screen is
 * already current. Otherwise they dispose any pending transition, build and attach the new child,
 * and transition from the old one. currentStep and the verified token are saved to the Bundle and
 * restored from it, and handleBackPress maps each Step to a previous screen. The inner listener
 * classes turn child events into navigation and push ViewState updates onto presentingEvents.
 */
package app.rider.loggedout

import android.app.Activity
import app.analytics.event.registerClick
import app.core.StatusBarColor
import app.di.session.AnalyticsEvent
import app.di.session.RideAnalytics
import app.rib.actionable.ActionableItem
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rib.actionable.ActivityStateSource
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.WebLinkFactory
import app.phonenumber.di.PhoneNumberEditorBuilder
import app.phonenumber.di.PhoneNumberEditorInteractor
import app.inactiveuser.InactiveUserBuilder
import app.intro.IntroBuilder
import app.intro.IntroInteractor
import f.a.a.a.a.a.v.login.LoginBuilder
import f.a.a.a.a.a.v.login.LoginPresenter
import app.signup.SignUpBuilder
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
import app.ui.Callback
import app.ui.state.ViewState
import app.util.autoDispose
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.setInvisible
import app.util.setVisible
import app.util.statusBarColor
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.lifecycle.ActiveState
import java.util.Locale
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetPhoneNumberStatusParams
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberResult
import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutRouter
import kr.co.talvatix.tada.rider.root.logged_out.inactive_user.InactiveUserRouter
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpRouter

import io.reactivex.rxjava3.subjects.PublishSubject

class LoggedOutInteractor : RibInteractor<PresentingHolder, LoggedOutRouter>(),
    LoggedOutListener, LoggedOutRouting {

  lateinit var activity: Activity

  lateinit var apiController: RiderRepository

  lateinit var webBrowserController: ScreenStackNavigator

  lateinit var focusEater: Callback

  lateinit var eventLogger: RideAnalytics

  lateinit var urls: WebLinkFactory

  /**
   * Verified phone token, kept so that a restored SIGN_UP step can rebuild the sign-up form. It
   * stays null until onVerified or createPhoneNumberFormWithCode sets it.
   */
  private var verifiedPhoneNumber: String? = null

  /**
   * Drives back navigation and is saved by name. Every navigator except onInactiveUser overwrites
   * it, and does so before any early return.
   */
  private var currentStep: Step = Step.INTRO

  /**
   * Bundle keys: renaming either one loses state that was saved under the old name.
   */
  private val verifiedTokenKey = "verifiedPhoneNumberToken"

  private val stateKey = "loggedOutState"

  /**
   * Lazily created stream that onVerified and SignUpEventRelay push to. It is a PublishSubject, so
   * a subscriber gets only the events emitted after it subscribes.
   */
  val presentingEvents: PresentingEvents by lazy { PresentingEvents() }

  override val valueStream: Observable<ActiveState>
    get() = valueStream()

  override fun didBecomeActive(savedInstanceState: Bundle?) {
    super.didBecomeActive(savedInstanceState)

    // Stores StatusBarColor.DEFAULT under the status bar color key in the router's item cache.
    router.itemCache.setValue(

      statusBarColor(ActionableItem.registry),

      StatusBarColor.DEFAULT
    )


    // Restored before the step so the SIGN_UP branch below can pass the token on; if no token was
    // saved, an empty string is passed instead.
    verifiedPhoneNumber = savedInstanceState?.getString(verifiedTokenKey)

    // Step.valueOf throws on a name that is not a Step constant, so the saved name must match the
    // enum; with no saved state the step stays INTRO.
    savedInstanceState?.getString(stateKey)?.let {
      currentStep = Step.valueOf(it)
    }

    // Both login steps restart at the intro instead of rebuilding the login form. For example, a
    // state restored at LOGIN_PHONE_NUMBER shows the intro and resets currentStep to INTRO.
    when(currentStep) {
      Step.INTRO ->
        navigateToIntro(animated = true)

      Step.LOGIN_EMAIL ->
        navigateToIntro(animated = true)

      Step.LOGIN_PHONE_NUMBER ->
        navigateToIntro(animated = true)

      Step.PHONE_NUMBER_EDITOR ->
        navigateToPhoneNumberEditor()

      Step.SIGN_UP ->
        navigateToSignUp(verifiedPhoneNumber ?: "")

    }
  }

  /**
   * Handled as a back press; the Boolean result is ignored.
   */
  override fun onLoggedOut() {
    handleBackPress()
  }

  override fun handleBackPress(): Boolean {
    // While a transition is still pending, the back press is consumed, so a second tap cannot
    // start another navigation on top of it.
    if (router.pendingTransition?.isDisposed == false) {
      return true
    }
    // The base interactor handles back first; the Step mapping below applies only if it declines.
    if (super.handleBackPress()) {
      return true
    }
    // Each step goes back without animation: email login and the phone editor go to the intro, and
    // phone login and sign up go to the phone editor. At INTRO, false is returned so the caller
    // handles back itself.
    when(currentStep) {
      Step.INTRO -> {
        return false
      }
      Step.LOGIN_EMAIL -> {
        navigateToIntro(animated = false)
        return true
      }
      Step.LOGIN_PHONE_NUMBER -> {
        navigateToPhoneNumberEditor(animated = false)
        return true
      }
      Step.PHONE_NUMBER_EDITOR -> {
        navigateToIntro(animated = false)
        return true
      }
      Step.SIGN_UP -> {
        navigateToPhoneNumberEditor(animated = false)
        return true
      }
    }
  }

  override fun createPhoneNumberForm(preFilledEmail: String?): ActionableValueHolder<Sentinel, ActivityStateSource> {
    // Deferred: the current child is detached and the email login attached only when the returned
    // Single is subscribed, not when this method is called.
    val flow = Single.fromCallable {
      router.detachCurrentRouter()
      ActionableValueHolder.Data(Sentinel, navigateToLoginEmail(preFilledEmail))
    }

    return ActionableValueHolder.from(flow)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putString(verifiedTokenKey, verifiedPhoneNumber)


    // Saved by enum name so that didBecomeActive can restore it with Step.valueOf.
    outState.putString(stateKey, currentStep.name)
  }

  override fun createPhoneNumberFormWithCode(phoneNumber: String?, verifiedToken: String?): ActionableValueHolder<Sentinel, ActivityStateSource> {
    val step = Single.fromCallable {
      router.detachCurrentRouter()
      // A null or empty token means the number still needs verifying, so the editor opens
      // pre-filled. Any other token is stored and leads straight to sign up.
      val result: ActivityStateSource = if (verifiedToken.isNullOrEmpty()) {
        navigateToPhoneNumberEditor(preFilledPhoneNumber = phoneNumber)
      } else {
        verifiedPhoneNumber = verifiedToken
        navigateToSignUp(verifiedToken)
      }

      ActionableValueHolder.Data(Sentinel, result)
    }

    return ActionableValueHolder.from(step)
  }

  /**
   * Shows the intro screen.
   */
  private fun navigateToIntro(animated: Boolean) {
    // Set before the early return, so currentStep becomes INTRO even when the intro is already
    // showing.
    currentStep = Step.INTRO

    // remove focus from what was on top
    focusEater()


    val router = this.router
    val params = IntroBuilder.InitParams(
      animate = animated
    )

    // Captured before it is replaced so it can be passed to transitionBetween as the outgoing
    // screen.
    val current = router.currentRouter
    if (current is IntroRouter) {
      return
    }

    // Cancels an unfinished transition so that a new one does not start on top of it.
    router.disposePendingTransition()

    router.introBuilder.build(
      router.view,
      params
    ).let {
      router.currentRouter = it

      // Unlike the other screens, the intro is built in and attached to the router's root view
      // rather than its container, and it hides the toolbar.
      router.attachChildView(it, router.view)

      router.view.toolbar.setInvisible()

      // With no previous child, as on first activation, the intro is attached without a
      // transition.
      if (current != null) {
        router.transitionBetween(it, current, animated)
      }
    }
  }

  /**
   * Shows the login form in email mode.
   */
  private fun navigateToLoginEmail(preFilledEmail: String?, animated: Boolean = true) : ActivityStateSource {
    currentStep = Step.LOGIN_EMAIL

    // Login is attached by the router itself rather than through the replace pattern of the other
    // navigators, and its result goes back to the actionable caller.
    return router.attachLogin(
      params = LoginBuilder.InitParams(
        mode = LoginPresenter.Mode.Email(preFilledEmail)
      ), animate = animated
    )
  }

  /**
   * View that shows a form to enter a phone number
   */
  private fun navigateToPhoneNumberEditor(
    defaultRegion: String = Locale.getDefault().country,
    preFilledPhoneNumber : String? = null, animated: Boolean = true): PhoneNumberEditorInteractor {
    // defaultRegion falls back to the device locale's country code and seeds the editor's region.
    currentStep = Step.PHONE_NUMBER_EDITOR

    val router = this.router
    val params = PhoneNumberEditorBuilder.InitParams(
      inputSubTitle = activity.getString(R.string.intro_phone_number_subtitle),
      preFilledPhoneNumber = preFilledPhoneNumber,
      inputActionButton = activity.getString(R.string.phone_number_editor_action_register),
      showEmailLogin = true,
      verifyActionButton = activity.getString(R.string.phone_number_editor_verify_action_register),
      regionCode = defaultRegion
    )
    val current = router.currentRouter
    // If the editor is already showing, its interactor is returned and the new params, including
    // preFilledPhoneNumber and the region, are dropped.
    if (current is PhoneNumberEditorRouter) {
      return current.interactor
    }

    router.disposePendingTransition()

    return router.phoneNumberEditorBuilder.build(
      router.view.container,
      params
    ).let {
      router.currentRouter = it

      router.attachChild(it)

      router.view.toolbar.setVisible()

      if (current != null) {
        router.transitionBetween(it, current, animated)
      }
      it
    }.interactor
  }

  /**
   * Shows the sign up form.
   *
   * @param verifiedToken verified phone number token passed to the sign up form
   */
  private fun navigateToSignUp(verifiedToken: String, animated: Boolean = true): SignUpInteractor {
    currentStep = Step.SIGN_UP

    val router = this.router
    val params = SignUpBuilder.InitParams(
      verifiedToken
    )

    val current = router.currentRouter
    // If sign up is already current, the passed token is not applied to it; the existing
    // interactor is returned.
    if (current is SignUpRouter) {
      return current.interactor
    }

    router.disposePendingTransition()

    return router.signUpBuilder
      .build(router.view.container, params)
      .let {
        router.currentRouter = it

        router.attachChild(it)

        router.view.toolbar.setVisible()

        if (current != null) {
          router.transitionBetween(it, current, animated)
        }
        it
      }.interactor
    }

  /**
   * Opens the phone number editor for the region chosen on the intro
   */
  inner class IntroPhoneNumberListener : IntroInteractor.RegionListener {
    override fun onRegionSelected(regionCode: String?) {
      // A null region from the intro falls back to the device locale's country.
      navigateToPhoneNumberEditor(defaultRegion = regionCode ?: Locale.getDefault().country)
    }
  }

  inner class PhoneNumberEditorListener : PhoneNumberEditorInteractor.Listener {
    override fun onSendCodeStarted() {
        eventLogger.registerClick(AnalyticsEvent.REGISTER_PHONE_NUMBER_SUBMIT)
    }

    override fun onResend() {
        eventLogger.registerClick(AnalyticsEvent.REGISTER_PHONE_NUMBER_RESEND_CODE)
    }

    override fun onVerified(phoneNumber: String, result: UserVerifyPhoneNumberResult) {
      // Stored before the status call so that the token survives a save and restore even if the
      // call fails.
      verifiedPhoneNumber = result.verifiedPhoneNumberToken
      // InProgress is emitted before the request; the error path then emits Failure and the
      // success path emits Idle, so progress is cleared either way.
      presentingEvents.events.onNext(
          ViewState.InProgress()
      )

      // The request runs through subscribeOnIo and the result is observed on main, where the view
      // navigation below has to happen.
      apiController.api.getPhoneNumberStatus(UserGetPhoneNumberStatusParams(result.verifiedPhoneNumberToken))
        .subscribeOnIo().observeOnMain().autoDispose(this@LoggedOutInteractor).subscribeBy(onError = {
        presentingEvents.events.onNext(
            ViewState.Failure(it)
        )
      }) { response ->
        presentingEvents.events.onNext(
            ViewState.Idle
        )

        // A registered number goes to phone-mode login with the verified token; an unregistered
        // one goes to sign up with the same token.
        if (response.isRegisteredPhoneNumber ) {
          currentStep = Step.LOGIN_PHONE_NUMBER
          router.attachLogin(
            params = LoginBuilder.InitParams(
              mode = LoginPresenter.Mode.PhoneNumber(phoneNumber, result.verifiedPhoneNumberToken)
            ), animate = true
          )
        } else {
          navigateToSignUp(result.verifiedPhoneNumberToken)
        }
      }
    }

    /**
     * Back from the phone editor is logged as choosing email login and opens the email form, not
     * the previous screen.
     */
    override fun onBack() {
        eventLogger.registerClick(AnalyticsEvent.REGISTER_PHONE_NUMBER_LOGIN_WITH_EMAIL)

      // switch to the email login
      navigateToLoginEmail(null)
    }
  }

  inner class SignUpEventRelay() : SignUpInteractor.Listener {
    /**
     * Forwards sign-up progress unchanged to the shared presenting stream.
     */
    override fun onProgress(state: ViewState) {
      presentingEvents.events.onNext(state)
    }

    /**
     * As in the editor, back from sign up opens email login instead of the editor.
     */
    override fun onBack() {
        eventLogger.registerClick(AnalyticsEvent.REGISTER_PHONE_NUMBER_LOGIN_WITH_EMAIL)

      // switch to the email login
      navigateToLoginEmail(null)
    }
  }

  inner class LoggedOutActionListener : LoginPresenter.Listener {
    override fun onHelpRequested(phoneNumber: String?, verifiedToken: String?) {
      focusEater()

      // Focus is cleared first. The phone number and token may be null, and both are passed
      // through to build the help link.
      webBrowserController.openUrl(urls.getLoginHelp(phoneNumber, verifiedToken).toString())
    }

    /**
     * Shows the inactive user screen.
     */
    override fun onInactiveUser(params: InactiveUserBuilder.InitParams) {
      // currentStep is not changed here, so a back press from this screen follows whichever step
      // was active before it.
      val router = this@LoggedOutInteractor.router
      val current = router.currentRouter
      if (current is InactiveUserRouter) {
        return
      }


      router.disposePendingTransition()

      router.inactiveUserBuilder
        .build(router.view, params)
        .let {
          router.currentRouter = it

          // Built in the root view but attached to the container, with the toolbar visible.
          router.attachChildView(it, router.view.container)

          router.view.toolbar.setVisible()


          if (current != null) {
            router.transitionBetween(it, current, true)
          }
        }
    }
  }

  /**
   * Steps are saved and restored by name, so renaming a constant breaks restoring it from older
   * saved state.
   */
  enum class Step {
    INTRO,
    PHONE_NUMBER_EDITOR,
    SIGN_UP,
    LOGIN_PHONE_NUMBER,
    LOGIN_EMAIL
  }

  class PresentingEvents {
    val events = PublishSubject.create<ViewState>()
  }


}
