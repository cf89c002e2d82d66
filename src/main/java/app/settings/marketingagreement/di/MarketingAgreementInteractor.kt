/*
 * Drives the marketing agreement screen by implementing MarketingAgreementContract. It opens the
 * marketing terms or the privacy policy through the screen-stack navigator, using URIs from
 * riderUrls. On cancel or confirm it reports the choice to listener and then closes through the
 * router. Each lateinit field must be assigned before a method that reads it runs, or access
 * throws.
 */
package app.settings.marketingagreement.di

import app.rib.interactor.RibInteractor
import app.rider.api.WebLinkFactory
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
import kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement.MarketingAgreementRouter
import com.uber.rib.core.Bundle

class MarketingAgreementInteractor : RibInteractor<MarketingAgreementPresenter, MarketingAgreementRouter>(), MarketingAgreementContract {

  lateinit var webBrowserController: ScreenStackNavigator

  lateinit var riderUrls: WebLinkFactory

  lateinit var listener: Listener



  // region Presenting ---------------------------------------------------------------------------

  class Presenting
  val presenting by lazy { Presenting() }

  // endregion

  override fun didBecomeActive(savedInstanceState: Bundle?) {
    super.didBecomeActive(savedInstanceState)
  }

  override fun openMarketingTerms() {
    webBrowserController.openUrl(riderUrls.getMarketingTermsUri().toString())
  }

  override fun openPrivacyPolicy() {
    webBrowserController.openUrl(riderUrls.getPrivacyPolicyUri().toString())
  }

  /**
   * The listener is told first, so it gets the result before the router closes this screen.
   */
  override fun cancel() {
    listener.cancel()
    router.close()
  }

  override fun confirm() {
    listener.confirm()
    router.close()
  }

  // region Data Types ---------------------------------------------------------------------------

  /**
   * To be implemented by an object that can receive events from [MarketingAgreementInteractor].
   */
  interface Listener {
    fun cancel()
    fun confirm()
  }

  // endregion

}
