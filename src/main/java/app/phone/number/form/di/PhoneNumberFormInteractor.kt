/*
 * Runs a phone number entry form. On activation it seeds the presenter state with a saved or
 * prefilled number and the starting region. It then listens to verification send results to switch
 * the UI state or show errors. On submission it converts the typed number to E.164 and hands it to
 * the listener. The view works through the PresenterState subjects, and region changes arrive from
 * an attached country code selector.
 */
package app.phone.number.form.di

import app.countrycode.selector.CountryCodeSelectorInteractor
import app.countrycode.selector.CountryCodeSelectorBuilder
import app.ride.model.ApiErrorCode
import app.phonenumber.di.PhoneNumberEditorBuilder
import app.phonenumber.di.PhoneNumberEditorInteractor
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.PreferencesStore
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.state.ViewState
import app.util.observeOnMain
import app.util.untilInactiveObservable
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormRouter
import com.uber.rib.core.Bundle

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class PhoneNumberFormInteractor : RibInteractor<PhoneNumberFormModel, PhoneNumberFormRouter>(),
    PhoneNumberFormInteractable {

    /**
     * These injected collaborators are lateinit, so each must be set before didBecomeActive or
     * first use, or access throws.
     */
    lateinit var listener: PhoneNumberFormListener

    lateinit var initParams: PhoneNumberFormBuilder.InitParams

    lateinit var sendVerificationCodeResultStream: PhoneNumberEditorBuilder.VerificationResultStore

    lateinit var apiOnError: ApiErrorHandler

    lateinit var prefs: PreferencesStore

    private val phoneNumberKey = "phoneNumber"

    /**
     * PresenterState is built lazily, on the first read of state.
     */
    private val stateLazy = lazy { PresenterState() }
    val state: PresenterState by stateLazy

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.onDidBecomeActive(savedInstanceState)
        val presenterState = state

        // After recreation, a number saved by onSaveInstanceState takes precedence over the
        // builder's prefilled value.
        presenterState.phoneNumber =
            savedInstanceState?.getString(phoneNumberKey) ?: initParams.preFilledPhoneNumber

        // A BehaviorSubject keeps this code, so subscribers that attach later still receive the
        // starting region.
        presenterState.regionCodeStream.onNext(initParams.regionCode)

        sendVerificationCodeResultStream.observe().observeOnMain().untilInactiveObservable(this)
            .subscribeBy { sendCodeResult ->
                when (sendCodeResult) {
                    is PhoneNumberEditorInteractor.SendCodeResult.Success -> {
                        state.uiStateStream.onNext(ViewState.Idle)
                    }

                    is PhoneNumberEditorInteractor.SendCodeResult.Error -> {
                        // Failure is always emitted first; the checks below only decide whether
                        // apiOnError also runs.
                        state.uiStateStream.onNext(ViewState.Failure(sendCodeResult.throwable))
                        var handled = false

                        if (sendCodeResult.throwable is TadaHttpException) {
                            val errorDto = sendCodeResult.throwable.errorDto

                            // Example: a TadaHttpException with code IN_PROGRESS_ORDER and message
                            // "x" shows "x" inline and skips apiOnError. Any other code, a null
                            // errorDto or an empty message falls through to apiOnError.
                            if (errorDto?.code in arrayOf(
                                    ApiErrorCode.PRESENTATION_MESSAGE,
                                    ApiErrorCode.IN_PROGRESS_ORDER
                                )
                            ) {
                                val message = errorDto?.message

                                if (!message.isNullOrEmpty()) {
                                    state.errorMessageStream.onNext(message)
                                    handled = true
                                }
                            }
                        }

                        if (!handled) {
                            apiOnError(sendCodeResult.throwable)
                        }
                    }

                    is PhoneNumberEditorInteractor.SendCodeResult.InProgress,
                    is PhoneNumberEditorInteractor.SendCodeResult.Idle -> {

                    }
                }
            }
    }

    /**
     * Saves the typed number under the same key that didBecomeActive reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val view = router.view

        val phoneNumber = view.typedPhoneNumber

        outState.putString(phoneNumberKey, phoneNumber)
    }

    override fun submitPhoneNumber(regionCode: String, phoneNumber: String) {
        prefs.smsVerificationCode.reset()

        // An empty string clears any earlier inline error before the new attempt.
        state.errorMessageStream.onNext("")

        state.uiStateStream.onNext(ViewState.InProgress())

        val listener = listener

        val phoneUtil = PhoneNumberUtil.getInstance()

        // Parses using the region code and formats as E.164, so "010-1234-5678" with "KR" becomes
        // "+821012345678". parse throws NumberParseException for input it cannot read.
        val phoneNumberWithPlusSign =
            phoneUtil.format(phoneUtil.parse(phoneNumber, regionCode), PhoneNumberUtil.PhoneNumberFormat.E164)

        listener.onPhoneNumberReady(phoneNumberWithPlusSign)
    }

    /**
     * Publishes the country code selector's choice as the current region.
     */
    inner class RegionCodeListener : CountryCodeSelectorInteractor.SelectionListener {
        override fun onSelected(regionCode: String) {
            state.regionCodeStream.onNext(regionCode)
        }
    }

    override fun openRegionPicker() {
        val router = router

        // Builds the selector inside the router's held view group and attaches it as a child
        // there.
        router.attachChild(
            router.countryCodeSelectorBuilder.build(router.viewGroupHolder.viewGroup, CountryCodeSelectorBuilder.Singleton),
            router.viewGroupHolder,
        )
    }

    override fun goBack() {
        listener.goBack()
    }

    interface PhoneNumberFormListener {
        fun onPhoneNumberReady(phoneNumber: String)
        fun goBack()
    }

    /**
     * The PublishSubjects reach only current subscribers, so events sent before the view
     * subscribes are lost, while regionCodeStream replays its latest value.
     */
    class PresenterState {
        val errorMessageStream = PublishSubject.create<String>()
        val uiStateStream = PublishSubject.create<ViewState>()
        val regionCodeStream = BehaviorSubject.create<String>()
        lateinit var phoneNumber: String
    }
}
