/*
 * Router for the marketing-agreement screen that passes its view, interactor, parent and a true
 * flag to the shared screen-router base class, with no logic of its own.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement

import app.settings.marketingagreement.di.MarketingAgreementInteractor
import app.settings.marketingagreement.di.MarketingAgreementScreen
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class MarketingAgreementRouter(
    view: MarketingAgreementView,
    interactor: MarketingAgreementInteractor,
    parent: MarketingAgreementScreen.Parent
) : VCNCScreenRouter<MarketingAgreementView, MarketingAgreementInteractor, MarketingAgreementScreen.Parent>(
    view,
    interactor,
    parent,
    true
)
