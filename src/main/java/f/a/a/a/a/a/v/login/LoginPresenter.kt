/*
 * Drives the login screen. login() picks the email or phone authentication call from
 * initParams.mode, reports progress and failure through LoginState.actionEvents, and on success
 * stores the access token taken from the response headers. didBecomeActive pre-fills the input
 * from the same mode and sets the status bar color. onHelpClicked logs the click and passes the
 * mode's phone details, if any, to the Listener. All collaborators arrive by injection, so these
 * methods depend on injection having run first.
 */
package f.a.a.a.a.a.v.login

import app.core.StatusBarColor
import app.ads.AdvertisingIdCallable
import app.ui.Callback
import app.util.formatKoreanNational
import app.rib.actionable.ActionableItem
import app.rib.actionable.ActivityStateSource
import app.util.statusBarColor
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.observeOnMain
import app.util.observeOnMainSingle
import app.util.subscribeOnIo
import app.util.untilInactiveSingle
import app.ride.model.ApiErrorCode
import app.rib.interactor.RibInteractor
import app.analytics.event.registerClick
import app.rider.api.AuthenticateFunction
import app.rider.api.PhoneAuthFunction
import app.rider.api.RiderCrypto
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.di.session.AnalyticsEvent
import app.di.session.RideAnalytics
import app.inactiveuser.InactiveUserBuilder
import app.ui.state.ViewState
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.lifecycle.ActiveState
import javax.inject.Inject
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginRouter
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginView
import com.uber.rib.core.Bundle

import io.reactivex.rxjava3.subjects.PublishSubject

class LoginPresenter : RibInteractor<LoginPresentation, LoginRouter>(), LoginActions,
    ActivityStateSource {

    /**
     * Implemented outside this presenter to take over when the account is inactive or the user
     * asks for help.
     */
    interface Listener {
        fun onInactiveUser(initParams: InactiveUserBuilder.InitParams)
        fun onHelpRequested(
            phoneNumber: String?,
            verifiedPhoneNumberToken: String?
        )
    }

    @Inject
    lateinit var listener: Listener

    @Inject
    lateinit var initParams: LoginBuilder.InitParams

    @Inject
    lateinit var apiController: RiderRepository

    @Inject
    lateinit var apiOnError: ThrowableCallback

    @Inject
    lateinit var cryptoPrefs: RiderCrypto

    @Inject
    lateinit var focusEater: Callback

    @Inject
    lateinit var eventLogger: RideAnalytics

    /**
     * Created on first access; the builder reads it before injection, so presenter and
     * presentation hold the same instance.
     */
    val state: LoginState by lazy { LoginState() }

    override val valueStream: Observable<ActiveState>
        get() = valueStream()

    /**
     * viewEvents and actionEvents are PublishSubjects, so a subscriber sees only events emitted
     * after it subscribes.
     */
    class LoginState {
        val viewEvents = PublishSubject.create<LoginView.ErrorTarget>()
        var input: String? = null
        var errorText: String? = null
        val actionEvents = PublishSubject.create<ViewState>()
    }

    override fun login(
        identifier: String,
        secret: String
    ) {
        // InProgress is emitted before either branch runs, so progress shows while the advertising
        // ID is still being fetched.
        state.actionEvents.onNext(ViewState.InProgress())
        // Each branch yields a Single of response headers. The advertising ID is read on the IO
        // scheduler, then the mode-specific auth function is chained on the main thread, and only
        // the headers are kept.
        initParams.mode.run {
            when (this) {
                is Mode.Email -> {
                    eventLogger.registerClick(AnalyticsEvent.LOGIN_EMAIL_LOGIN)
                    Single.fromCallable(AdvertisingIdCallable(apiController.context))
                            .subscribeOnIo()
                            .observeOnMainSingle()
                            .flatMap(AuthenticateFunction(apiController, identifier, secret))
                            .map { it.headers }
                }

                is Mode.PhoneNumber -> {
                    eventLogger.registerClick(AnalyticsEvent.LOGIN_PHONE_NUMBER_LOGIN)
                    Single.fromCallable(AdvertisingIdCallable(apiController.context))
                            .subscribeOnIo()
                            .observeOnMainSingle()
                            .flatMap(PhoneAuthFunction(apiController, identifier, secret))
                            .map { it.headers }
                }
            }
        }
        .observeOnMain()
        .untilInactiveSingle(this)
        .subscribeBy(
                onError = {
                    when (it) {
                        is TadaHttpException -> {
                            state.actionEvents.onNext(ViewState.Failure(it))
                            // Inactive accounts go to reactivation with the masked account details
                            if (it.errorDto?.code == ApiErrorCode.INACTIVE_USER) {
                                // A missing extra becomes an empty string rather than null, so
                                // InitParams is always built even from an incomplete error body.
                                listener.onInactiveUser(InactiveUserBuilder.InitParams(
                                        activationToken = it.errorDto?.extra?.get("activationToken") ?: "",
                                        maskedEmail = it.errorDto?.extra?.get("maskedEmail") ?: "",
                                        maskedName = it.errorDto?.extra?.get("maskedName") ?: ""
                                ))
                            } else {
                                apiOnError(it)
                            }
                        }

                        else -> {
                            // Non-HTTP failures, like HTTP ones other than INACTIVE_USER, emit
                            // Failure and go to the shared apiOnError handler; the
                            // inactive-account case skips that handler.
                            state.actionEvents.onNext(ViewState.Failure(it))
                            apiOnError(it)
                        }
                    }
                },
                onSuccess = {
                    focusEater()
                    state.actionEvents.onNext(ViewState.Idle)
                    // The server hands out the access token in a response header
                    cryptoPrefs.accessTokenPref.set(it.get("X-GRYPHON-SET-ACCESS-TOKEN"))
                })
    }

    /**
     * Sets the router's status-bar entry to the default color. It then fills state.input from the
     * mode: the pre-filled email, or an empty string when there is none, or the phone number
     * passed through formatKoreanNational. errorText is cleared to an empty string.
     */
    override fun didBecomeActive(event: Bundle?) {
        super.didBecomeActive(event)
        router.run {
            itemCache.setValue(
                    statusBarColor(ActionableItem.registry),
                    StatusBarColor.DEFAULT
            )
        }

        initParams.mode.run {
            when (this) {
                is Mode.Email -> {
                    preFilledEmail ?: ""
                }

                is Mode.PhoneNumber -> {
                    formatKoreanNational(PhoneNumberUtil.getInstance(), phoneNumber)
                }
            }
        }
        .let { state.input = it }
        state.errorText = ""
    }

    /**
     * Email mode reports help with two nulls; phone mode forwards the number and verified token
     * the screen was opened with.
     */
    override fun onHelpClicked() {
        initParams.mode.run {
            when (this) {
                is Mode.Email -> {
                    eventLogger.registerClick(AnalyticsEvent.LOGIN_EMAIL_HELP)
                    listener.onHelpRequested(null, null)
                }

                is Mode.PhoneNumber -> {
                    eventLogger.registerClick(AnalyticsEvent.LOGIN_PHONE_NUMBER_HELP)
                    listener.onHelpRequested(phoneNumber, verifiedPhoneNumberToken)
                }
            }
        }
    }

    /**
     * Sealed, so the when expressions in login and didBecomeActive must cover both cases.
     * PhoneNumber requires both a number and a verification token.
     */
    sealed class Mode {
        data class Email(
            val preFilledEmail: String? = null
        ) : Mode()

        data class PhoneNumber(
            val phoneNumber: String,
            val verifiedPhoneNumberToken: String
        ) : Mode()
    }
}
