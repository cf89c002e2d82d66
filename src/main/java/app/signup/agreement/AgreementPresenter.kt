/*
 * Agreement screen logic. Once active, it syncs create-user progress from the shared relay into
 * the presenting progress subject, opens a term's URL through the screen-stack navigator, and
 * passes submitted term ids to the listener. The three lateinit fields must be assigned before
 * they are read, or access throws.
 */
package app.signup.agreement

import app.rib.interactor.RibInteractor
import app.rider.screenstack.v2.ScreenStackInteractor
import app.signup.SignUpBuilder
import app.ui.state.ViewState
import kr.co.talvatix.tada.model.TermsEntry
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementRouter

import io.reactivex.rxjava3.subjects.PublishSubject

class AgreementPresenter : RibInteractor<AgreementState, SignUpAgreementRouter>(), AgreementView {
    /**
     * AgreementRouter.build reads presenting.value to create AgreementState, so the state and
     * presenter share one Presenting instance.
     */
    val presenting: Lazy<Presenting> = lazy { Presenting() }

    interface Listener {
        fun onTermsSubmitted(termsIds: List<String>)
    }

    class Presenting {
        val progressSubject: PublishSubject<ViewState> = PublishSubject.create()
    }

    lateinit var webBrowserController: ScreenStackInteractor.ScreenStackNavigator
    lateinit var listener: Listener
    lateinit var createUserProgressStream: SignUpBuilder.ProgressRelay

    override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(savedInstanceState)

        createUserProgressStream.observe().sync(presenting.value.progressSubject)
    }

    override fun openTermsDocument(terms: TermsEntry) {
        // A term without a url opens nothing.
        terms.url?.let {
            webBrowserController.openUrl(it.value, terms.name)
        }
    }

    override fun submitTerms(termsIds: List<String>) {
        listener.onTermsSubmitted(termsIds)
    }
}
