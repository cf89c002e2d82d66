/*
 * Drives a four-step sign-up flow (email, password, name, terms agreement) by swapping one child
 * form at a time into the router's container, collecting each step's result into one shared
 * CreateUserParams. Each child form reports back through an inner listener class, which stores its
 * value and calls the next show method. Every show method records formState and nulls the fields
 * of its own and later steps, so going back invalidates what came after. didBecomeActive must run
 * first: it rebuilds createUserParams and formState from the saved bundle and attaches the
 * matching form. The last step sends a single createUser request built from all collected fields
 * plus the verified phone token.
 */
package kr.co.talvatix.tada.rider.root.logged_out.sign_up

import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.untilInactiveSingle
import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.rib.actionable.ActivityStateSource
import app.rx.actions.subscribeSafely
import app.analytics.event.registerClick
import app.rib.interactor.RibInteractor
import app.rider.api.ThrowableCallback as ApiErrorHandler
import app.rider.api.RiderCrypto
import app.rider.api.RiderRepository
import app.di.session.AnalyticsEvent
import app.di.session.RideAnalytics
import emailform.EmailFormBuilder
import emailform.EmailFormPresenter
import app.nameform.di.NameFormBuilder
import app.nameform.di.NameFormPresenter
import app.passwordform.di.PasswordFormBuilder
import app.passwordform.di.PasswordFormPresenter
import app.signup.ClearListenerAction
import app.signup.ErrorHandler
import app.signup.RequestInteractor
import app.signup.SignUpBuilder
import app.signup.agreement.AgreementRouter
import app.signup.agreement.AgreementPresenter
import app.ui.state.ViewState
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import app.lifecycle.ActiveState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.TermsEntry
import kr.co.talvatix.tada.model.server.UserGetCurrentTermsParams
import kr.co.talvatix.tada.model.server.UserCreateUserParams
import kr.co.talvatix.tada.model.server.UserValidatePasswordParams
import kr.co.talvatix.tada.rider.root.info.email.EmailFormRouter
import kr.co.talvatix.tada.rider.root.info.name.NameFormRouter
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormRouter
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementRouter
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter

class SignUpInteractor : RibInteractor<EmptyPresenter, SignUpRouter>(),
  ActivityStateSource {

  /**
   * Order matters here: createUserParams is lateinit and must be assigned before any show method
   * touches it. With a null bundle the params start all-null and formState keeps its EMAIL_FORM
   * default.
   */
  override fun didBecomeActive(activityState: Bundle?) {
    super.didBecomeActive(activityState)

    // Moshi finds the generated SignUpInteractor_CreateUserParamsJsonAdapter for this @JsonClass
    // type. A missing key or a JSON null result falls back to a fresh instance whose fields are
    // all null.
    createUserParams = activityState?.getString(createUserParamsKey)
      ?.let { Moshi.Builder().build().adapter(CreateUserParams::class.java).fromJson(it) }
      ?: CreateUserParams()

    // Enum.valueOf throws IllegalArgumentException if the stored text is not one of the four
    // FormState names.
    activityState?.getString(signUpStateKey)?.let {
      formState = FormState.valueOf(it)
    }

    // Restoring AGREEMENT needs termsList in the restored params, or showAgreementForm throws.
    // Restoring EMAIL_FORM wipes every restored field.
    when (formState) {
      FormState.EMAIL_FORM -> {
        showEmailForm()
      }
      FormState.PASSWORD_FORM -> {
        showPasswordForm()
      }
      FormState.NAME_FORM -> {
        showNameForm()
      }
      FormState.AGREEMENT -> {
        showAgreementForm()
      }
    }
  }

  /**
   * Mutable accumulator whose fields all start null and are filled step by step. email, password
   * and name come from the forms, while termsList, acceptToken and eventBannerText come from the
   * current-terms response.
   */
  @JsonClass(generateAdapter = true)
  class CreateUserParams {
    var email: String? = null
    var password: String? = null
    var name: String? = null
    var termsList: List<TermsEntry>? = null
    var acceptToken: String? = null
    var eventBannerText: String? = null
  }

  /**
   * [Listener] is provided to give hooks to some child component(s)
   */
  interface Listener {
    /**
     * Receives ViewState.InProgress just before the createUser request starts; onBack is called
     * when the email form is dismissed.
     */
    fun onProgress(progress: ViewState)
    fun onBack()
  }

  @Inject
  internal lateinit var activity: Activity

  @Inject
  internal lateinit var apiController: RiderRepository

  @Inject
  internal lateinit var analyticsTracker: ApiErrorHandler

  @Inject
  internal lateinit var eventLogger: RideAnalytics

  @Inject
  internal lateinit var listener: Listener

  @Inject
  internal lateinit var dependencies: RiderCrypto

  @Inject
  internal lateinit var initParams: SignUpBuilder.InitParams

  /**
   * Gets the same InProgress state that listener.onProgress receives when account creation starts.
   */
  @Inject
  internal lateinit var createUserProgressStream: SignUpBuilder.ProgressRelay

  /**
   * Bundle keys read in didBecomeActive: the first holds CreateUserParams as JSON, the second
   * holds a FormState name.
   */
  internal val createUserParamsKey = "createUserParams"
  internal val signUpStateKey = "signUpState"
  internal lateinit var createUserParams: CreateUserParams

  /**
   * Handle for the createUser call. While it is non-null and not disposed, further terms
   * submissions are ignored.
   */
  internal var createUserSubscription: Disposable? = null

  override val valueStream: Observable<ActiveState>
    get() = valueStream()

  /**
   * Defaults to EMAIL_FORM, so a start without saved state begins at the email form. Each show
   * method overwrites it as its first step.
   */
  private var formState: FormState = FormState.EMAIL_FORM

  enum class FormState {
    EMAIL_FORM,
    PASSWORD_FORM,
    NAME_FORM,
    AGREEMENT
  }

  /**
   * Child customization : [EmailFormListener]
   */
  inner class EmailFormListener : EmailFormPresenter.Listener {

    /**
     * showPasswordForm keeps this email but clears the password and every later field.
     */
    override fun onEmailValidated(email: String) {
      createUserParams.email = email
      showPasswordForm()
    }

    override fun onLoading() {
      eventLogger.registerClick(AnalyticsEvent.REGISTER_EMAIL_SUBMIT)
    }

    override fun onDismiss() {
      listener.onBack()
    }
  }

  // Info Password validation
  inner class PasswordFormListener: PasswordFormPresenter.PasswordFormListener {

    /**
     * The click is logged as soon as this method is called, not when the Completable is
     * subscribed. The result completes when validatePassword succeeds and carries its error
     * otherwise.
     */
    override fun onSubmitPassword(password: String): Completable {
      eventLogger.registerClick(AnalyticsEvent.REGISTER_PASSWORD_SUBMIT)
      return apiController.api.validatePassword(UserValidatePasswordParams(password)).ignoreElement().subscribeOnIo()
    }

    override fun onPasswordValidated(password: String) {
      createUserParams.password = password
      showNameForm()
    }
  }

  // Info Name
  inner class NameFormListener: NameFormPresenter.NameFormListener {

    /**
     * Logging sits inside fromCallable, so it runs only on subscription, just before the current
     * terms are fetched. On success the token, terms and banner text are stored; this must have
     * happened before onNameValidated, because showAgreementForm throws without termsList.
     */
    override fun onSubmitName(): Completable =
      Completable.fromCallable {
        eventLogger.registerClick(AnalyticsEvent.REGISTER_NAME_SUBMIT)
      }.andThen(apiController.api.getCurrentTerms(UserGetCurrentTermsParams()).subscribeOnIo().doOnSuccess {
        createUserParams.acceptToken = it.acceptToken
        createUserParams.termsList = it.termsEntries
        createUserParams.eventBannerText = it.marketingAgreementEventBannerBody?.value
      }.ignoreElement())

    /**
     * showAgreementForm clears no fields, so the terms stored by onSubmitName survive this step.
     */
    override fun onNameValidated(name: String) {
      createUserParams.name = name
      showAgreementForm()
    }
  }

  /**
   * Child customization : [AgreementFormListener]
   */
  inner class AgreementFormListener : AgreementPresenter.Listener {
    override fun onTermsSubmitted(agreedTermCodes: List<String>) {
      // Prevents a second createUser request while one subscription is still live; after disposal,
      // a new attempt is allowed.
      if (createUserSubscription == null || createUserSubscription!!.isDisposed) {
        // Every required field must have been filled by an earlier step. A missing one throws
        // IllegalStateException before any progress state or request is emitted.
        val email = createUserParams.email ?: throw IllegalStateException("`email` must not be null.")
        val password = createUserParams.password
          ?: throw IllegalStateException("`password` must not be null.")
        val name = createUserParams.name ?: throw IllegalStateException("`name` must not be null.")
        val acceptToken = createUserParams.acceptToken
          ?: throw IllegalStateException("`acceptToken` must not be null.")

        listener.onProgress(ViewState.InProgress())
        // The request combines the collected fields, initParams.verifiedToken and the agreed term
        // codes. Errors go to ErrorHandler and success goes to RequestInteractor, both built with
        // this interactor.
        createUserProgressStream.set(ViewState.InProgress())
        // shouldApplyMarketingAgreementEvent is true only when the terms response carried banner text.
        createUserSubscription = apiController.api.createUser(UserCreateUserParams(
              name = name,
              email = email,
              password = password,
              verifiedPhoneNumberToken = initParams.verifiedToken,
              trackingIdentifiers = null,
              acceptToken = acceptToken,
              acceptingTermsIds = agreedTermCodes,
              shouldApplyMarketingAgreementEvent = createUserParams.eventBannerText != null
            )).subscribeOnIo()
              // Drop the finished request so a new one can be started
              .doFinally(ClearListenerAction(this@SignUpInteractor)).observeOnMain().untilInactiveSingle(this@SignUpInteractor)
          .subscribeSafely(onError = ErrorHandler(this@SignUpInteractor), onSuccess = RequestInteractor(this@SignUpInteractor))
      }
    }
  }

  /**
   * Clears all entered params and shows the email form
   */
  private fun showEmailForm() {
    // The state change and field clearing come before the already-attached check, so even a call
    // that returns early wipes all collected fields.
    formState = FormState.EMAIL_FORM
    createUserParams.apply {
      email = null
      password = null
      name = null
      termsList = null
      acceptToken = null
      eventBannerText = null
    }

    val parentRouter = router
    val title = activity.getString(R.string.email_form_subtitle)
    val inputValue = ""
    val buttonText = activity.getString(R.string.email_form_action_register)

    val params = EmailFormBuilder.EmailFormInitParams(title, inputValue, true, buttonText)

    val currentRouter = parentRouter.attachedRouter
    // If the email form is already attached, the method returns early, so no duplicate child is
    // attached.
    if (currentRouter is EmailFormRouter) {
      return
    }
    parentRouter.disposeTransition()

    val nextRouter = parentRouter.emailFormBuilder.build(parentRouter.container, params)
    // The new child replaces attachedRouter, and its view is pushed to attachedViewSubject after
    // it is attached.
    parentRouter.attachedRouter = nextRouter
    parentRouter.attachChild(nextRouter, parentRouter.container).also {
      parentRouter.attachedViewSubject.onNext(nextRouter.view)
    }

    // On the first form there is no previous router, so no transition runs. This form always
    // passes true where the other forms pass their animate flag.
    if (currentRouter != null) {
      parentRouter.animateTransition(nextRouter, currentRouter, true)
    }
  }

  /**
   * Uses the same attach pattern as showEmailForm but keeps email and clears only the password and
   * later fields. animate defaults to true and is passed straight to the transition.
   */
  private fun showPasswordForm(animate: Boolean = true) {
    formState = FormState.PASSWORD_FORM
    createUserParams.apply {
      password = null
      name = null
      termsList = null
      acceptToken = null
      eventBannerText = null
    }

    val parentRouter = router
    val title = activity.getString(R.string.password_form_subtitle)
    val inputValue = ""
    val buttonText = activity.getString(R.string.password_form_action_register)

    val params = PasswordFormBuilder.InitParams(title, inputValue, buttonText)

    val currentRouter = parentRouter.attachedRouter
    if (currentRouter is PasswordFormRouter) {
      return
    }
    parentRouter.disposeTransition()

    val nextRouter = parentRouter.passwordFormBuilder.build(parentRouter.container, params)
    parentRouter.attachedRouter = nextRouter
    parentRouter.attachChild(nextRouter, parentRouter.container).also {
      parentRouter.attachedViewSubject.onNext(nextRouter.view)
    }

    if (currentRouter != null) {
      parentRouter.animateTransition(nextRouter, currentRouter, animate)
    }
  }

  /**
   * Keeps email and password and clears the name and terms data, which onSubmitName fetches again.
   */
  private fun showNameForm(animate: Boolean = true) {
    formState = FormState.NAME_FORM
    createUserParams.apply {
      name = null
      termsList = null
      acceptToken = null
      eventBannerText = null
    }

    val parentRouter = router
    val name = ""
    val title = activity.getString(R.string.name_form_subtitle)
    val buttonText = activity.getString(R.string.name_form_action_register)

    val params = NameFormBuilder.InitParams(title, name, buttonText)

    val currentRouter = parentRouter.attachedRouter
    if (currentRouter is NameFormRouter) {
      return
    }
    parentRouter.disposeTransition()

    val nextRouter = parentRouter.nameFormBuilder.build(parentRouter.container, params)
    parentRouter.attachedRouter = nextRouter
    parentRouter.attachChild(nextRouter, parentRouter.container).also {
      parentRouter.attachedViewSubject.onNext(nextRouter.view)
    }

    if (currentRouter != null) {
      parentRouter.animateTransition(nextRouter, currentRouter, animate)
    }
  }

  private fun showAgreementForm(animate: Boolean = true) {
    formState = FormState.AGREEMENT

    // Only null is rejected; an empty list still reaches the agreement form.
    if (createUserParams.termsList == null) {
      throw IllegalStateException("'termsList' should not be empty")
    }

    val parentRouter = router

    val params =
      AgreementRouter.InitParams(createUserParams.termsList!!, createUserParams.eventBannerText)

    val currentRouter = parentRouter.attachedRouter
    if (currentRouter is SignUpAgreementRouter) {
      return
    }
    parentRouter.disposeTransition()

    val nextRouter = parentRouter.agreementBuilder.build(parentRouter.container, params)
    parentRouter.attachedRouter = nextRouter
    parentRouter.attachChild(nextRouter, parentRouter.container).also {
      parentRouter.attachedViewSubject.onNext(nextRouter.view)
    }

    // Of the four forms, only this step hides the soft keyboard, using the container's window
    // token.
    parentRouter.container.let {
      val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(it.windowToken, 0)
    }

    if (currentRouter != null) {
      parentRouter.animateTransition(nextRouter, currentRouter, animate)
    }
  }

}
