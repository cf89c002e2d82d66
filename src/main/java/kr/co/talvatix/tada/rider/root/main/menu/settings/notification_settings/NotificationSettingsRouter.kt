/*
 * Router for the notification settings screen, built from its view, presenter and screen parent,
 * which also keeps what it needs to open the marketing agreement screen from here.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings

import app.settings.marketingagreement.di.MarketingAgreementScreen
import app.settings.notification.di.NotificationSettingsPresenter
import app.settings.notification.di.NotificationSettingsScreen
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement.MarketingAgreementRouter
import lib.ribs.router.holder.RouterHolder

class NotificationSettingsRouter(
    view: NotificationSettingsView,
    presenter: NotificationSettingsPresenter,
    screenParent: NotificationSettingsScreen.Parent
) : VCNCScreenRouter<NotificationSettingsView, NotificationSettingsPresenter, NotificationSettingsScreen.Parent>(view, presenter, screenParent, true) {

    /**
     * Created eagerly, when this router is built, with the same screenParent that this router
     * receives.
     */
    val marketingAgreementScreen = MarketingAgreementScreen(screenParent)
    /**
     * Starts out holding null; it is a var, so the whole holder can be swapped as well as its
     * content.
     */
    var marketingAgreementRouter: RouterHolder<MarketingAgreementRouter> = RouterHolder(null)
}
