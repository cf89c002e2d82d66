package kr.co.talvatix.tada.rider.root.main.menu.settings

import android.view.ViewGroup

import app.rider.api.AppComponent
import app.settings.SettingsInteractor
import app.settings.SettingsViewBuilder
import app.settings.companyintro.di.CompanyIntroScreen
import menu.settings.devsettings.DevSettingsScreen
import app.settings.notification.di.NotificationSettingsComponent
import app.settings.notification.di.NotificationSettingsPresenter
import app.settings.notification.di.NotificationSettingsScreen
import app.settings.notification.di.PresentingFunction
import app.settings.notification.di.PresentingState
import app.settings.oss.notice.OssNoticeBuilder

import dagger.internal.Preconditions

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsRouter
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsView

class SettingsRouter(view: SettingsView, interactor: SettingsInteractor, component: SettingsViewBuilder.Component) : VCNCScreenRouter<SettingsView, SettingsInteractor, SettingsViewBuilder.Component>(view, interactor, component, true) {
    private val companyIntroScreen : CompanyIntroScreen = CompanyIntroScreen(component)
    private val ossNoticeBuilder : OssNoticeBuilder = OssNoticeBuilder(component)

    private val notificationSettingsScreen : NotificationSettingsScreen = NotificationSettingsScreen(component)
    private val devSettingsScreen : DevSettingsScreen = DevSettingsScreen(component)

    /**
     * Builds the notification settings component by hand from this router's screen and the app
     * component, then pushes its router onto this screen container and returns it.
     */
    fun attachNotificationSettings(): NotificationSettingsRouter {
        val screen = notificationSettingsScreen
        val viewGroup: ViewGroup = viewGroupHolder.getParentViewGroup()
        val parent = NotificationSettingsScreen.Companion.instance
        val presenter = NotificationSettingsPresenter()
        // The view's presenting state and its interactable delegate both wrap the same presenter.
        val presentingState = PresentingState(presenter.presenting)
        val view = screen.createView(viewGroup) as NotificationSettingsView
        view.setPresenter(presentingState)
        view.setInteractableDelegate(PresentingFunction(presenter))
        val appComponent: AppComponent? = RiderApplication.ComponentAccessor.getAppComponent()
        val dependency = screen.dependency
        // Every dependency is checked before the component is built. A null one, such as a missing
        // app component, throws IllegalStateException here.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        Preconditions.checkBuilderRequirement(dependency, NotificationSettingsScreen.Component::class.java)
        Preconditions.checkBuilderRequirement(presenter, NotificationSettingsPresenter::class.java)
        Preconditions.checkBuilderRequirement(presentingState, PresentingState::class.java)
        Preconditions.checkBuilderRequirement(view, NotificationSettingsView::class.java)
        Preconditions.checkBuilderRequirement(parent, NotificationSettingsScreen.Companion::class.java)
        val notificationSettingsRouter: NotificationSettingsRouter = NotificationSettingsComponent(
            appComponent,
            dependency,
            presenter,
            presentingState,
            view,
            parent,
            null).routerProvider.get()
        // The child is pushed only after the component is fully built, so a failed check leaves
        // the router stack unchanged.
        attachChild(notificationSettingsRouter, viewGroupHolder)
        return notificationSettingsRouter
    }
}
