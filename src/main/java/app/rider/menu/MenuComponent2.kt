package app.rider.menu

import f.a.a.a.a.a.a.a.payment.management.di.ManagementStep
import app.profile.ProfileStepProvider
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource
import app.ridehistory.di.RideHistoryDetailProvider
import app.settings.SettingsStreamProvider

/**
 * Each menu stream is an ActionableValueHolder keyed by Sentinel. Dialogs and dismissals carry
 * any actionable item, and the others carry a specific provider or step type.
 */
interface MenuComponent2 : ActivityStateSource {
    fun menuItems(): ActionableValueHolder<ActionableValueHolder.Sentinel, RideHistoryDetailProvider>
    fun menuDialogs(): ActionableValueHolder<ActionableValueHolder.Sentinel, *>
    fun menuProfile(): ActionableValueHolder<ActionableValueHolder.Sentinel, SettingsStreamProvider>
    fun menuPromotions(): ActionableValueHolder<ActionableValueHolder.Sentinel, ManagementStep>
    fun menuBanners(): ActionableValueHolder<ActionableValueHolder.Sentinel, ProfileStepProvider>
    fun menuDismissals(): ActionableValueHolder<ActionableValueHolder.Sentinel, *>
}
