package app.settings

import android.content.Context
import app.alert.AlertDialog
import app.alert.AlertDialogFactory
import app.lifecycle.ActiveState
import app.rib.actionable.ActionableValueHolder
import app.rib.interactor.RibInteractor
import app.rider.api.RideContext as RiderRepository
import app.rider.api.PreferencesStore as RiderState
import app.rider.api.ThrowableCallback
import app.rider.api.WebLinkFactory
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
import app.session.SessionReset
import app.settings.notification.di.NotificationSettingsPresenter
import app.util.cancelButton
import app.util.observeOnMain
import app.util.untilInactiveMaybe
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserDeleteSessionParams
import kr.co.talvatix.tada.model.server.UserGetClientVersionStatusResult
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsRouter

/**
 * Interactor of the settings screen: opens the terms, notices, company intro and notification
 * settings, and logs the user out.
 */
class SettingsInteractor : RibInteractor<VersionCheckState, SettingsRouter>(), SettingsListener, SettingsStreamProvider {

    @Inject lateinit var versionCheckState: VersionCheckState
    @Inject lateinit var context: Context
    @Inject lateinit var apiController: RiderRepository
    @Inject lateinit var apiOnError: ThrowableCallback
    @Inject lateinit var prefs: RiderState
    @Inject lateinit var logoutManager: SessionReset
    @Inject lateinit var webBrowserController: ScreenStackNavigator
    @Inject lateinit var alertManager: AlertDialogFactory
    @Inject lateinit var urls: WebLinkFactory

    val presenting: Presenting by lazy { Presenting() }

    override val valueStream: Observable<ActiveState>
        get() = valueStream()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // The version status is the one the root stored at launch; any status but STABLE offers
        // the store button.
        prefs.latestVersionStatus.observe()
            .map { (it.value?.status ?: UserGetClientVersionStatusResult.Status.STABLE) != UserGetClientVersionStatusResult.Status.STABLE }
            .sync(presenting.updateAvailable)
        prefs.user.observe()
            .map { Optional(it.value?.email) }
            .sync(presenting.emails)
    }

    /** The toolbar's up button: leaves the settings screen. */
    override fun openAppSettings() {
        router.close()
    }

    override fun openTerms() {
        webBrowserController.openUrl(urls.getTermsUri().toString())
    }

    override fun openOssNotices() {
        router.attachOssNotice()
    }

    /** The dev settings row (shown only when [VersionCheckState.canVisibleDevSettings] is set): opens the dev settings. */
    override fun checkPresenting() {
        router.attachDevSettings()
    }

    override fun openNotificationSettings() {
        router.attachNotificationSettings()
    }

    override fun openCompanyIntro() {
        router.attachCompanyIntro()
    }

    /**
     * Asks first; on OK the server session is deleted (a failure is ignored, the user is leaving)
     * and the stored session is cleared, which sends the app back to the logged-out screen.
     */
    override fun confirmLogout() {
        alertManager.buildDialog {
            titleResId = R.string.settings_logout_alert_title
            messageResId = R.string.settings_logout_alert_msg
            setOkButton(R.string.settings_logout_alert_logout_btn)
            cancelButton()
        }.observeResult()
            .filter { it == AlertDialog.AlertAction.POSITIVE }
            .flatMapSingle { apiController.api.deleteSession(UserDeleteSessionParams()).onErrorReturnItem(Unit) }
            .observeOnMain()
            .untilInactiveMaybe(this)
            .subscribeBy { logoutManager.logout() }
    }

    /** Account deletion is requested on the support site, opened in the in-app browser. */
    override fun openAccountDeletion() {
        webBrowserController.openRequest(urls.supportUrl(null))
    }

    /** Opens the notification settings and hands on their interactor. */
    override fun observeItems(): ActionableValueHolder<ActionableValueHolder.Sentinel, NotificationSettingsPresenter> =
        ActionableValueHolder.from(Single.just(Unit).map {
            ActionableValueHolder.Data(ActionableValueHolder.Sentinel, router.attachNotificationSettings().interactor)
        })

    class Presenting {
        val updateAvailable: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val emails: BehaviorSubject<Optional<String>> = BehaviorSubject.create()
    }
}
