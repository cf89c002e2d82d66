/*
 * Carries out the agreement screen's actions. Dismissal goes to the listener. Showing a term opens
 * its URL with the term's name as a fixed title. Accepting sends the chosen ids with the content's
 * accept token. The listener hears of acceptance only from the request's completion block. All
 * lateinit collaborators must be set before any action runs.
 */
package app.quatatix.heavy.agreement

import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.RideContext
import app.rider.screenstack.v2.ScreenStackInteractor
import app.rx.actions.subscribe
import app.util.observeOnMain
import app.util.untilInactiveCompletable
import kr.co.talvatix.tada.model.TermsEntry
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementRouter

class AgreementInteractor :
  RibInteractor<AgreementPresenter, QuataTixAgreementRouter>(),
  AgreementActions
{

  // Created on first access; the builder reads it to construct the presenter.
  val presenting by lazy { AgreementPresenting() }

  lateinit var listener: Listener
  lateinit var initParams: QuataTixAgreementBuilder.InitParams
  lateinit var apiController: RideContext
  lateinit var webBrowserController: ScreenStackInteractor.ScreenStackNavigator
  lateinit var apiOnError: ApiErrorHandler

  override fun onDismiss() {
    listener.onDismiss()
  }

  override fun showTerms(entry: TermsEntry) {
    // An entry whose url is null is ignored, and nothing opens.
    entry.url?.let {
      webBrowserController.openUrl(
        url = it.value,
        fixedTitle = entry.name,
      )
    }
  }

  override fun acceptTerms(termsIds: List<String>) {
    // initParams.content must be non-null here; otherwise `!!` throws before any request is made.
    apiController.acceptQuataTix(initParams.content!!.acceptToken, termsIds)
      .observeOnMain()
      .untilInactiveCompletable(this)
      .subscribe(apiOnError) {
        // Runs only after the request completes, so acceptance is never reported early.
        listener.onTermsAccepted()
      }
  }

  class AgreementPresenting {

  }

  interface Listener {
    fun onTermsAccepted()
    fun onDismiss()
  }
}
