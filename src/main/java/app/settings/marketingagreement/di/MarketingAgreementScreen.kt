/*
 * Builds the marketing agreement view: inflateView inflates marketing_agreement_view unattached
 * and casts it to MarketingAgreementView, which throws if the root is another type. Component adds
 * getPresenterListener to the named map dependencies. That call supplies the
 * MarketingAgreementInteractor.Listener that receives cancel and confirm.
 */
package app.settings.marketingagreement.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement.MarketingAgreementView
import com.uber.rib.core.ViewBuilder

class MarketingAgreementScreen(
  component: Component
) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, MarketingAgreementScreen.Component>(component) {

  companion object

  interface Parent : ActionableRouter

  interface Component : NamedMapViewDependencies {
    fun getPresenterListener(): MarketingAgreementInteractor.Listener
  }

  override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
    inflater.inflate(R.layout.marketing_agreement_view, container, false) as MarketingAgreementView
}
