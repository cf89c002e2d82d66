package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import app.settings.companyintro.di.CompanyIntroScreen
import app.settings.notification.di.NotificationSettingsScreen
import app.settings.oss.notice.OssNoticeBuilder
import com.uber.rib.core.ViewBuilder
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsRouter
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsView
import menu.settings.devsettings.DevSettingsScreen

class SettingsViewBuilder(dependency: ParentComponent) :
    ViewBuilder<SettingsView, SettingsRouter, SettingsViewBuilder.ParentComponent>(dependency) {

    /** attachToRoot is false; the cast throws if the layout root is not a SettingsView. */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): SettingsView =
        inflater.inflate(R.layout.settings_view, parentViewGroup, false) as SettingsView

    /**
     * Builds the settings screen: the view, a new interactor, the view's state over the
     * interactor's subjects and the router over them; the caller attaches the router.
     */
    fun build(parentViewGroup: ViewGroup): SettingsRouter {
        val view = createView(parentViewGroup)
        val interactor = SettingsInteractor()
        val context = parentViewGroup.context
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        // The dev settings row shows in a developer build only (started with -Drider.devBuild=true).
        val state = VersionCheckState(interactor.presenting, appVersion, java.lang.Boolean.getBoolean("rider.devBuild"))
        view.presenter = state
        view.interactableDelegate = { interactor.getIfActive() }
        return SettingsComponentImpl(RiderApplication.appComponent(), dependency, interactor, state, view)
            .routerProvider.get()
    }

    interface ParentComponent : MapViewDependencies

    /** Serves the settings screen's children. */
    interface Component : ActionableRouter, ParentComponent,
        CompanyIntroScreen.Component,
        OssNoticeBuilder.ParentComponent,
        NotificationSettingsScreen.Component,
        DevSettingsScreen.Component
}
