/*
 * Carries out the light popup's actions. dismiss goes to listener.onDismissed, and openTermsLink
 * opens the entry's URL with the entry name as a fixed title. acceptTerms sends the accept request
 * and reports onAccepted. Each lateinit field must be set before the action that reads it.
 */
package app.terms.light

import app.rider.api.ApiErrorHandler
import app.rider.api.RiderRepository
import app.rider.screenstack.v2.ScreenStackInteractor
import app.rib.interactor.RibInteractor
import app.rx.actions.subscribeWithErrorHandler
import app.util.observeOnMain
import app.util.untilInactiveCompletable
import kr.co.talvatix.tada.model.TermsEntry
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightRouter

class QuataTixLightInteractor :
        RibInteractor<QuataTixLightPresenting, QuataTixLightRouter>(), LightListener {

    lateinit var listener: LightInteractorListener
    lateinit var apiController: RiderRepository
    lateinit var webBrowserController: ScreenStackInteractor.ScreenStackNavigator
    lateinit var apiOnError: ApiErrorHandler

    lateinit var initParams: QuataTixLightBuilder.InitParams

    interface LightInteractorListener {
        fun onDismissed()
        fun onAccepted()
    }

    val presentation: Presentation by lazy { Presentation() }

    override fun dismiss() {
        listener.onDismissed()
    }

    override fun openTermsLink(termsEntry: TermsEntry) {
        // Entries without a url are ignored, and nothing opens.
        termsEntry.url?.let {
            webBrowserController.openUrl(url = it.value, fixedTitle = termsEntry.name)
        }
    }

    override fun acceptTerms(termsIds: List<String>) {
        // Throws NullPointerException if initParams.content is null. onAccepted runs on the main
        // thread only after the request completes, and failures go to apiOnError.
        apiController.acceptQuataTix(
                    initParams.content!!.acceptToken,
                    termsIds)
                .observeOnMain()
                .untilInactiveCompletable(this).subscribeWithErrorHandler(apiOnError) {
            listener.onAccepted()
        }
    }

    class Presentation

}
