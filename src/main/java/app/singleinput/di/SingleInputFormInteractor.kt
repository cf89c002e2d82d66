/*
 * Receives the form presenter's events. dismiss closes the form through its router, and submitText
 * forwards the text, null included, unchanged to the injected SingleInputFormListener. The
 * presenter's key is created lazily on first read, which the builder performs when it constructs
 * the presenter.
 */
package app.singleinput.di

import app.rib.interactor.RibInteractor

import javax.inject.Inject

import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormRouter

import com.uber.rib.core.Bundle

class SingleInputFormInteractor :
    RibInteractor<SingleInputFormPresenter, SingleInputFormRouter>(),
    SingleInputFormPresenterListener {

    object PresentingKeyFactory : () -> FormPresentingKey {
        override fun invoke(): FormPresentingKey {
            return FormPresentingKey()
        }
    }

    class FormPresentingKey

    val presenterLazy: Lazy<FormPresentingKey> = lazy(PresentingKeyFactory)

    @Inject
    lateinit var listener: SingleInputFormListener

    override fun didBecomeActive(state: Bundle?) {
        super.didBecomeActive(state)
    }

    override fun dismiss() {
        this.router.close()
    }

    override fun submitText(inputText: String?) {
        listener.onTextSubmitted(inputText)
    }
}
