/*
 * Opens the settings menu's child screens: notification settings, company introduction,
 * open-source notice and dev settings. Each attach method creates the child's view inside this
 * router's view group, gives it a presenter and an interactable delegate, builds the child router,
 * attaches it with the same view-group holder and returns it. The screen and builder objects are
 * made once from this router's component and reused on every attach call. Three children get their
 * router from a component's routerProvider, while the dev settings router is constructed directly.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings

import android.view.ViewGroup

import app.rider.api.AppComponent
import app.settings.SettingsInteractor
import app.settings.SettingsViewBuilder
import app.settings.companyintro.di.CompanyIntroComponent
import app.settings.companyintro.di.CompanyIntroInteractor
import app.settings.companyintro.di.CompanyIntroPresenter
import app.settings.companyintro.di.CompanyIntroScreen
import menu.settings.devsettings.DevSettingsScreen
import menu.settings.devsettings.DevSetting
import menu.settings.devsettings.DevSettingsInteractor
import menu.settings.devsettings.DevSettingsModel
import app.settings.notification.di.NotificationSettingsComponent
import app.settings.notification.di.NotificationSettingsPresenter
import app.settings.notification.di.NotificationSettingsScreen
import app.settings.notification.di.PresentingFunction
import app.settings.notification.di.PresentingState
import app.settings.oss.notice.GetIfActiveFunction
import app.rib.actionable.getIfActive
import app.settings.oss.notice.OssNoticeBuilder
import app.settings.oss.notice.OssNoticeComponent
import app.settings.oss.notice.OssNoticeInteractor
import app.settings.oss.notice.OssNoticePresenter

import dagger.internal.Preconditions

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroRouter
import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroView
import kr.co.talvatix.tada.rider.root.main.menu.settings.oss.OssNoticeRouter
import kr.co.talvatix.tada.rider.root.main.menu.settings.dev_settings.DevSettingsRouter
import kr.co.talvatix.tada.rider.root.main.menu.settings.dev_settings.DevSettingsView
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsRouter
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsView

class SettingsRouter(view: SettingsView, interactor: SettingsInteractor, component: SettingsViewBuilder.Component) : VCNCScreenRouter<SettingsView, SettingsInteractor, SettingsViewBuilder.Component>(view, interactor, component, true) {
    /**
     * Like the three fields below, this is built once from this router's component and supplies
     * createView and dependency on each attach.
     */
    private val companyIntroScreen : CompanyIntroScreen = CompanyIntroScreen(component)
    private val ossNoticeBuilder : OssNoticeBuilder = OssNoticeBuilder(component)

    private val notificationSettingsScreen : NotificationSettingsScreen = NotificationSettingsScreen(component)
    private val devSettingsScreen : DevSettingsScreen = DevSettingsScreen(component)

    fun attachNotificationSettings(): NotificationSettingsRouter {
        val screen = notificationSettingsScreen
        val viewGroup: ViewGroup = viewGroupHolder.viewGroup
        // The companion object itself is passed to the component as its parent argument.
        val parent = NotificationSettingsScreen.Companion
        val presenter = NotificationSettingsPresenter()
        // PresentingState wraps the presenter's presenting value and becomes the view's presenter,
        // while PresentingFunction routes the view's interactions to the same presenter.
        val presentingState = PresentingState(presenter.presenting)
        val view = screen.createView(viewGroup) as NotificationSettingsView
        view.presenter = presentingState
        view.interactableDelegate = PresentingFunction(presenter)
        // This lookup is nullable; when no app component is available, the first check below
        // throws.
        val appComponent: AppComponent? = RiderApplication.ComponentAccessor.getAppComponent()
        val dependency = screen.dependency
        // Dagger's checkBuilderRequirement throws IllegalStateException naming the class when a
        // value is null, so all six inputs are checked before the component is built; the view
        // already exists at that point.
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
            parent).routerProvider.get()
        attachChild(notificationSettingsRouter, viewGroupHolder)
        return notificationSettingsRouter
    }

    /** Builds the company introduction screen over this screen and attaches it. */
    fun attachCompanyIntro(): CompanyIntroRouter {
        val view = companyIntroScreen.createView(viewGroupHolder.viewGroup) as CompanyIntroView
        val interactor = CompanyIntroInteractor()
        val presenter = CompanyIntroPresenter(interactor.presenting)
        view.presenter = presenter
        // Fully qualified because the notification settings PresentingFunction is imported under
        // the same simple name.
        view.interactableDelegate = app.settings.companyintro.di.PresentingFunction(interactor)
        // Unlike attachNotificationSettings, this method takes the app component from
        // RiderApplication.appComponent() and runs no builder checks.
        val router = CompanyIntroComponent(RiderApplication.appComponent(), companyIntroScreen.dependency, interactor, presenter, view)
            .routerProvider.get()
        attachChild(router, viewGroupHolder)
        return router
    }

    /** Builds the open-source notice screen over this screen and attaches it. */
    fun attachOssNotice(): OssNoticeRouter {
        val view = ossNoticeBuilder.createView(viewGroupHolder.viewGroup)
        val interactor = OssNoticeInteractor()
        // The presenter receives the value of the interactor's stateLazy, read here while the
        // screen is being built.
        val presenter = OssNoticePresenter(interactor.stateLazy.value)
        view.presenter = presenter
        view.interactableDelegate = GetIfActiveFunction(interactor)
        val router = OssNoticeComponent(RiderApplication.appComponent(), ossNoticeBuilder.dependency, interactor, presenter, view)
            .routerProvider.get()
        attachChild(router, viewGroupHolder)
        return router
    }

    /** Builds the dev settings screen over this screen, its address field showing the last address opened, and attaches it. */
    fun attachDevSettings(): DevSettingsRouter {
        val view = devSettingsScreen.createView(viewGroupHolder.viewGroup) as DevSettingsView
        // Built from the web browser controller, URLs and preferences taken from this settings
        // screen's own interactor.
        val devSettings = DevSettingsInteractor(interactor.webBrowserController, interactor.urls, interactor.prefs)
        view.presenter = DevSettingsModel(DevSetting("devOpenWebBrowserUrl", interactor.prefs.devOpenWebBrowserUrl.get()))
        // The lambda evaluates devSettings.getIfActive() anew each time the delegate is invoked,
        // rather than once here.
        view.interactableDelegate = { devSettings.getIfActive() }
        // No component is involved here; the router is constructed directly from the view and the
        // interactor.
        val router = DevSettingsRouter(view, devSettings)
        attachChild(router, viewGroupHolder)
        return router
    }
}
