/*
 * Bridges a web page and native screens. Each string-taking override parses a JSON payload with
 * Moshi and then either attaches a child screen through the router or passes the parsed value to a
 * listener. The listener inner classes serialize a child screen's result back to JSON and push it
 * onto subjects.events as a named JavaScriptCallback. didBecomeActive picks the page to load from
 * initParams.request and emits it on subjects.viewStates. selectedProfileId and selectedMethodId
 * are written by setTitleText and read later by PaymentOptionListener.onSelectionConfirmed, so
 * that parse has to happen before confirmation.
 */
package app.webbrowser.di

import android.app.Dialog
import android.content.Context
import app.alert.AlertDialogFactory
import app.coupon.management.CouponManagementPresenter
import app.countrycode.selector.CountryCodeSelectorInteractor
import app.codeform.input.KeyboardAnimator
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.option.selector.PaymentOptionSelectorInteractor
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import com.uber.rib.core.Bundle
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.rider.api.TripExtractor
import app.welnelia.WelneLiaInteractor
import app.util.hasOnlyPersonalProfile
import app.util.getCardSummaryText
import app.util.observeOnMainMaybe
import app.util.observeOnMainSingleUi
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.subscribeOnIoSingle
import app.util.tadaAssert
import app.util.toStringValue
import app.util.untilInactiveCompletable
import app.util.untilInactiveMaybe
import app.util.untilInactiveSingle
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.squareup.moshi.JsonDataException
import java.io.IOException
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.SingleSubject
import kr.co.talvatix.libs.android.retrofit.RetrofitIOException
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.Int32Value
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserGetTripParams
import kr.co.talvatix.tada.model.server.UserGetWebRedirectUrlResult
import kr.co.talvatix.tada.model.server.support.ReturnEximbayResponseParams
import kr.co.talvatix.tada.model.server.trip.OpenCouponSelectorParams
import kr.co.talvatix.tada.model.server.trip.OpenCouponSelectorResult
import kr.co.talvatix.tada.model.server.trip.UserOpenCountryCodeSelectorResult
import kr.co.talvatix.tada.model.server.trip.UserOpenPaymentOptionSelectorParams
import kr.co.talvatix.tada.model.server.trip.UserOpenPaymentOptionSelectorResult
import kr.co.talvatix.tada.model.server.trip.UserOpenPaymentProfileReverificationParams
import kr.co.talvatix.tada.model.server.trip.UserOpenWelneLiaParams
import kr.co.talvatix.tada.model.server.trip.UserOpenWelneLiaResult
import kr.co.talvatix.tada.rider.root.web.WebBrowserRouter
import kr.co.talvatix.tada.rider.root.web.WebBrowserView
import payment.option.PaymentOption
import payment.option.PaymentOption.Method
import payment.option.PaymentOption.Profile
import payment.option.PaymentOptionId
import payment.option.PaymentOptionType

class WebBrowserPresenter : RibInteractor<WebBrowserPresenter2, WebBrowserRouter>(), WebBrowserViewContract {

    /**
     * Each lateinit field must be assigned before the first method that reads it runs; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apiController: RiderRepository
    lateinit var apiOnError: ThrowableCallback
    lateinit var alertManager: AlertDialogFactory
    lateinit var listener: EximbayListener
    lateinit var moshi: Moshi
    lateinit var context: Context
    lateinit var initParams: WebBrowserBuilder.InitParams
    lateinit var prefs: RiderState
    /**
     * Ids from the last parsed payment-option request; each stays null when that request carried
     * none, and onSelectionConfirmed compares against them.
     */
    private var selectedProfileId: String? = null
    private var selectedMethodId: String? = null
    /**
     * Set only from a redirect result; when it is non-null and initParams.isTrip is false,
     * setLoading(true) asks for confirmation with it.
     */
    private var closeAlert: UserGetWebRedirectUrlResult.CloseAlert? = null

    /**
     * Receives the parsed return-response params from showTitle.
     */
    interface EximbayListener {
        fun onReturn(params: ReturnEximbayResponseParams)
    }

    /**
     * Serializes the result with Moshi and emits it on subjects.events under the name
     * UserOpenPaymentOptionSelector.
     */
    private fun sendPaymentOptionResult(
        paymentOptionResult: UserOpenPaymentOptionSelectorResult
    ) {
        moshi.adapter(UserOpenPaymentOptionSelectorResult::class.java).toJson(paymentOptionResult)
            .let { subjects.events.onNext(JavaScriptCallback("UserOpenPaymentOptionSelector", it)) }
    }

    class Subjects {
        /**
         * A SingleSubject keeps one value: a second onSuccess is ignored, so only the first
         * request emitted by didBecomeActive is kept and replayed to later subscribers.
         */
        val viewStates = SingleSubject.create<WebBrowserView.Request>()!!
        /**
         * PublishSubject does not replay, so a callback emitted while nothing is subscribed is
         * lost.
         */
        val events = PublishSubject.create<JavaScriptCallback>()!!
    }

    /**
     * Created on first access and then reused, so every emitter and subscriber shares one pair of
     * subjects.
     */
    val subjects by lazy { Subjects() }

    /**
     * Malformed JSON and JSON of the wrong shape are dropped without notice, and a JSON null
     * literal makes fromJson return null, so listener is not called.
     */
    override fun showTitle(paramsString: String) {
        try {
            (moshi.adapter(ReturnEximbayResponseParams::class.java).fromJson(paramsString))?.let {
                listener.onReturn(it)
            }
        } catch (e: JsonDataException) {
            // no-op
        } catch (e: IOException) {
            // Text that is not JSON at all is ignored too.
        }
    }

    /**
     * Fetches the payment profile named in the payload and attaches the verification screen with
     * it; request errors go to apiOnError.
     */
    override fun loadUrl(paramsString: String) {
        try {
            (moshi.adapter(UserOpenPaymentProfileReverificationParams::class.java).fromJson(paramsString))?.let {
                val paymentProfileId = it.paymentProfileId
                apiController.getPaymentProfile(paymentProfileId)
                        .observeOnMainSingleUi().bindLoading().untilInactiveSingle(this).subscribeBy(apiOnError) {
                            router.attachPaymentVerification(it)
                        }
            }
        } catch (e: JsonDataException) {
            // no-op
        } catch (e: IOException) {
            // Text that is not JSON at all is ignored too.
        }
    }

    /**
     * The coupon selector is attached only when the payload has inner params; the id is optional
     * and is passed as null when it is absent.
     */
    override fun showError(paramsString: String) {
        try {
            (moshi.adapter(OpenCouponSelectorParams::class.java).fromJson(paramsString))?.let { params ->
                params.params?.let {
                    router.attachCouponSelector(it, params.id?.value)
                }
            }
        } catch (e: JsonDataException) {
            // no-op
        } catch (e: IOException) {
            // Text that is not JSON at all is ignored too.
        }
    }

    override fun openExternalLink(paramsString: String) {
        try {
            (moshi.adapter(UserOpenWelneLiaParams::class.java).fromJson(paramsString))?.let {
                // tripId is required: a null value throws NullPointerException, which neither
                // catch clause below handles.
                val tripId = it.tripId!!
                // The request runs on IO and the result is handled on main, so attachWelneLia
                // runs on the UI thread.
                apiController.api.getTrip(UserGetTripParams(tripId)).map(TripExtractor)
                        .subscribeOnIoSingle()
                        .observeOnMainSingleUi()
                        .bindLoading(true)
                        .untilInactiveSingle(this)
                        .subscribeBy(apiOnError) { router.attachWelneLia(it) }
            }
        } catch (e: JsonDataException) {
            // no-op
        } catch (e: IOException) {
            // Text that is not JSON at all is ignored too.
        }
    }

    /**
     * Each request type ends in one viewStates emission; only the redirect case has to wait for a
     * server call before it can emit.
     */
    override fun didBecomeActive(event: Bundle?) {
        super.onDidBecomeActive(event)
        when (val request = initParams.request) {
            is WebRequest.GetRequest -> {
                subjects.viewStates.onSuccess(WebBrowserView.Request.Get(request.url))
            }
            is WebRequest.PostRequest -> {
                subjects.viewStates.onSuccess(
                        WebBrowserView.Request.Post(
                                request.url,
                                request.params
                        )
                )
            }
            is WebRequest.RedirectRequest -> {
                logger.debug("redirectUrl: ${request.url}")
                // On success closeAlert is stored before the URL is emitted, so a later
                // setLoading(true) already sees it. Network and HTTP errors show a dialog, and any
                // other error falls to setLoading(false), which detaches the payment option
                // selector at once.
                apiController.getWebRedirectUrl(request.url).observeOnMainSingleUi().untilInactiveSingle(this)
                        .subscribeBy(
                                { e ->
                                    when (e) {
                                        is RetrofitIOException -> (alertManager
                                                .buildDialog(NetworkErrorAlert(this)) as Dialog).show()
                                        is TadaHttpException -> (alertManager
                                                .buildDialog(HttpErrorAlert(this, e)) as Dialog).show()
                                        else -> setLoading(false)
                                    }
                                },
                                onSuccess = { result ->
                                    closeAlert = result.closeAlert
                                    subjects.viewStates.onSuccess(
                                            WebBrowserView.Request.Get(result.redirectUrl)
                                    )
                                }
                        )
            }
        }
    }

    override fun close() {
        router.attachCountryCodeSelector()
    }

    /**
     * Child screens get the back press first; only when none of them consumes it does the web view
     * try to go back, and its returned value is passed up as the handled flag.
     */
    override fun handleBackPress(): Boolean {
        if (super.handleBackPress()) return true
        return (router.view as WebBrowserView).goBackIfPossible()
    }

    /**
     * With isLoading true, the trip warning takes precedence over closeAlert, and the selector is
     * detached only after a POSITIVE result; other results are filtered out. When isLoading is
     * false, or no dialog applies, the chain yields null and the elvis branch detaches at once.
     * Example: isTrip false and closeAlert null gives null, so the detach runs immediately.
     */
    override fun setLoading(isLoading: Boolean) {
        when {
            isLoading -> when {
                initParams.isTrip -> alertManager.buildDialog(TripCloseWarningAlert)
                closeAlert != null -> alertManager.buildDialog(CloseAlertAction(closeAlert!!))
                else -> null
            }
            else -> null
        }?.observeResult()
                ?.filter(PositiveResultPredicate)
                ?.untilInactiveMaybe(this)
                ?.subscribe { router.detachPaymentOptionSelector() }
                ?: run { router.detachPaymentOptionSelector() }
    }

    override fun setTitleText(paramsString: String) {
        try {
            (moshi.adapter(UserOpenPaymentOptionSelectorParams::class.java).fromJson(paramsString))?.let {
                selectedProfileId = it.paymentProfileId?.value
                selectedMethodId = it.paymentMethodId?.value
                // A profile id is preselected only when hasOnlyPersonalProfile() is false;
                // otherwise the method id is used, and with neither id the selector opens with no
                // preselection. Example: profile p1, method m1 and only a personal profile give
                // METHOD m1.
                val paymentOptionId = if (selectedProfileId != null && !prefs.paymentProfiles.get().hasOnlyPersonalProfile()) {
                    PaymentOptionId(PaymentOptionType.PROFILE, selectedProfileId!!)
                } else if (selectedMethodId != null) {
                    PaymentOptionId(PaymentOptionType.METHOD, selectedMethodId!!)
                } else {
                    null
                }
                router.openPaymentOptionSelector(PaymentOptionSelectorBuilder.InitParams(paymentOptionId))
            }
        } catch (e: JsonDataException) {
            // no-op
        } catch (e: IOException) {
            // Text that is not JSON at all is ignored too.
        }
    }

    /**
     * Both outcomes detach the verification screen; the verified profile itself is not used.
     */
    inner class PaymentProfileListener : BusinessPaymentProfileVerificationPresenter.Listener {
        override fun onVerified(paymentProfile: PaymentProfileDTO) {
            router.detachPaymentVerification()
        }

        override fun onContinue() {
            router.detachPaymentVerification()
        }
    }

    inner class WelneLiaListener : WelneLiaInteractor.Listener {
        override fun onReviewed(rating: Int, loadingInfo: KeyboardAnimator) {
            moshi.adapter(UserOpenWelneLiaResult::class.java)
                    .toJson(UserOpenWelneLiaResult(Int32Value(rating)))
                    .let { subjects.events.onNext(JavaScriptCallback("UserOpenWelneLia", it)) }
            // The rating is sent first, and the screen is detached only after loadingInfo.show()
            // completes.
            loadingInfo.show().untilInactiveCompletable(this@WebBrowserPresenter).subscribeBy { router.detachWelneLia() }
        }
    }

    inner class CouponSelectorListener : CouponManagementPresenter.CouponListener {
        /**
         * Emits the coupon id, or null when couponDTO or its id is null, and completes at once so
         * the caller has nothing to wait for.
         */
        override fun applyCoupon(couponDTO: CouponDTO?): Completable {
            moshi.adapter(OpenCouponSelectorResult::class.java)
                    .toJson(OpenCouponSelectorResult(couponDTO?.id?.toStringValue()))
                    .let { subjects.events.onNext(JavaScriptCallback("OpenCouponSelector", it)) }
            return Completable.complete()
        }
    }

    inner class CountryCodeListener : CountryCodeSelectorInteractor.SelectionListener {
        override fun onSelected(regionCode: String) {
            // PhoneNumberUtil returns 0 for a region it does not know, so 0 is then formatted into
            // the dialing-code string.
            val countryCode = context.resources.getString(
                R.string.country_code_format,
                PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode)
            ).toStringValue()
            moshi.adapter(UserOpenCountryCodeSelectorResult::class.java)
                .toJson(UserOpenCountryCodeSelectorResult(countryCode))
                .let { subjects.events.onNext(JavaScriptCallback("UserOpenCountryCodeSelector", it)) }
        }
    }

    inner class PaymentOptionListener : PaymentOptionSelectorInteractor.PaymentOptionSelectorListener {
        /**
         * For a Profile, the profile is reported with its current method, or nothing is reported
         * when it has none. For a Method, the method is first set on the personal profile on the
         * server and reported only after that call completes. An empty Maybe still reaches
         * onComplete, so attachPaymentOptionSelector runs on both success paths, and errors go to
         * apiOnError.
         */
        override fun onPaymentOptionSelected(paymentOption: PaymentOption) {
            when (paymentOption) {
                is Profile -> {
                    val profile = paymentOption.profile
                    if (profile.paymentMethod != null) {
                        Maybe.just(buildPaymentOptionResult(profile, profile.paymentMethod!!))
                    } else {
                        Maybe.empty()
                    }
                }
                is Method -> {
                    // The personal profile is looked up in the cached profile list, not fetched
                    // from the server.
                    val personal = prefs.paymentProfiles.get().find { it.type === PaymentProfileDTO.AccountType.PERSONAL }
                    if (personal != null) {
                        apiController.updatePaymentMethodOfPaymentProfile(personal.id, paymentOption.method.id)
                                .andThen(
                                        Maybe.just(buildPaymentOptionResult(personal, paymentOption.method))
                                )
                    } else {
                        tadaAssert(false) { "Personal Profile does not exist" }
                        Maybe.empty()
                    }
                }
            }.observeOnMainMaybe()
                    .bindLoading(false)
                    .untilInactiveMaybe(this@WebBrowserPresenter)
                    .subscribeBy(apiOnError, { router.attachPaymentOptionSelector() }) {
                        sendPaymentOptionResult(it)
                        router.attachPaymentOptionSelector()
                    }
        }

        /**
         * profile.type maps one-to-one onto the result's ProfileType, and null stays null.
         * hasBusinessProfile is recomputed from the cached profile list, not taken from profile.
         */
        private fun buildPaymentOptionResult(
            profile: PaymentProfileDTO,
            paymentMethod: PaymentMethodDTO
        ): UserOpenPaymentOptionSelectorResult {
            val paymentOption = UserOpenPaymentOptionSelectorResult.PaymentOption(
                    profile.name,
                    paymentMethod.getCardSummaryText(context),
                    paymentMethod.id,
                    profile.id,
                    when (profile.type) {
                        PaymentProfileDTO.AccountType.PERSONAL -> UserOpenPaymentOptionSelectorResult.PaymentOption.ProfileType.PERSONAL
                        PaymentProfileDTO.AccountType.BUSINESS -> UserOpenPaymentOptionSelectorResult.PaymentOption.ProfileType.BUSINESS
                        null -> null
                    }
            )
            val hasBusinessProfile = !prefs.paymentProfiles.get().hasOnlyPersonalProfile()
            return UserOpenPaymentOptionSelectorResult(paymentOption, hasBusinessProfile)
        }

        /**
         * Re-sends the stored profile only when its current method differs from selectedMethodId,
         * so a method that changed in the meantime is reported. Example: selectedMethodId m1 and
         * the profile now holding m2 sends m2. A profile without a method, or no profile matching
         * selectedProfileId, sends nothing, and the selector attach runs in every case.
         */
        override fun onSelectionConfirmed() {
            val selectedProfile = prefs.paymentProfiles.get()
                    .find { it.id == selectedProfileId }
            if (selectedProfile != null &&
                selectedProfile.paymentMethod?.id != selectedMethodId &&
                selectedProfile.paymentMethod != null
            ) {
                val paymentOptionResult =
                    buildPaymentOptionResult(selectedProfile, selectedProfile.paymentMethod!!)
                sendPaymentOptionResult(paymentOptionResult)
            }
            router.attachPaymentOptionSelector()
        }
    }
}
