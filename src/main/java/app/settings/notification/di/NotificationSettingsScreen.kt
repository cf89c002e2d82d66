/*
 * Builds the notification settings view by inflating notification_settings_view unattached and
 * casting it to NotificationSettingsView. Parent extends MarketingAgreementScreen.Component, so
 * any parent of this screen must also supply the marketing agreement dependencies, including
 * getPresenterListener.
 */
package app.settings.notification.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import app.settings.marketingagreement.di.MarketingAgreementScreen
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsView
import com.uber.rib.core.ViewBuilder

class NotificationSettingsScreen(
  component: Component
) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, NotificationSettingsScreen.Component>(component) {

  companion object

  interface Parent : ActionableRouter, MarketingAgreementScreen.Component

  interface Component : NamedMapViewDependencies

  /**
   * The cast throws ClassCastException if the layout root is another view type.
   */
  override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
    inflater.inflate(R.layout.notification_settings_view, container, false) as NotificationSettingsView
}
