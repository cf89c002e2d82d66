/*
 * Settings screen view that, once presenter and interactableDelegate are assigned, binds its rows
 * to presenter values and streams and passes row clicks on to the listener. The dev-settings row
 * visibility and the version label are set once from presenter fields, while update availability
 * and the account email arrive as streams. Every subscription goes through untilDetach(this),
 * which ties it to this Detachable view. Store navigation is handled here directly, and every
 * other action goes to the listener.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import app.di.session.AnalyticsEvent.SETTINGS_DELETE_ACCOUNT
import app.di.session.AnalyticsEvent.SETTINGS_LOGOUT
import app.di.session.AnalyticsEvent.SETTINGS_OPEN_COMPANY_INTRO
import app.di.session.AnalyticsEvent.SETTINGS_OPEN_NOTIFICATION_SETTINGS
import app.di.session.AnalyticsEvent.SETTINGS_OPEN_OSS_NOTICE
import app.di.session.AnalyticsEvent.SETTINGS_OPEN_TERMS
import app.di.session.AnalyticsEvent.SETTINGS_VERSION_GO_TO_MARKET
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.settings.SettingsListener
import app.settings.VersionCheckState
import app.util.addPaddingForStatusBar
import app.util.clicks
import app.util.observeOnMain
import app.util.observeOnMainEagerFirst
import app.util.setVisibleOrGone
import app.util.untilDetach
import app.util.viewProperty
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.component.SettingsButtonRow
import kr.co.talvatix.tada.view.component.SettingsDefaultRow
import kr.co.talvatix.tada.view.component.SettingsDescriptionRow
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class SettingsView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {
    val toolbar by viewProperty<TadaToolbar>(R.id.toolbar)

    private val appVersion by viewProperty<SettingsButtonRow>(R.id.row_app_version)
    private val companyIntro by viewProperty<SettingsDefaultRow>(R.id.row_company_intro)
    private val terms by viewProperty<SettingsDefaultRow>(R.id.row_policy_group)
    private val ossNotice by viewProperty<SettingsDefaultRow>(R.id.row_oss_notice)
    private val notificationSettings by viewProperty<SettingsDefaultRow>(R.id.row_notification_settings)
    private val devSettings by viewProperty<SettingsDefaultRow>(R.id.row_dev_settings)
    private val logOut by viewProperty<SettingsDescriptionRow>(R.id.row_logout)
    private val deleteAccount by viewProperty<SettingsDefaultRow>(R.id.row_delete_account)

    /**
     * Read again on each access through interactable, so the listener can change after binding. It
     * must be assigned before any click fires, or reading it throws.
     */
    lateinit var interactableDelegate: () -> SettingsListener?
    val interactable: SettingsListener? get() = interactableDelegate.invoke()
    /**
     * Must be assigned before detach() runs, since that method reads presenter fields at once.
     */
    lateinit var presenter: VersionCheckState

    // Binds the rows to the presenter streams and wires up the click handlers.
    override fun detach() {
        addPaddingForStatusBar()
        devSettings.setVisibleOrGone(presenter.canVisibleDevSettings)
        // For example, an appVersion of 3.4.0 is shown as "v. 3.4.0".
        appVersion.descriptionText = "v. ${presenter.appVersion}"

        presenter.updateAvailable
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy {
                // The update button on the version row is shown only while the latest emitted
                // value is true.
                appVersion.setButtonVisible(it)
            }

        // Repeated identical emails are dropped, so the row text is not set again for the same
        // value.
        presenter.emails
            .distinctUntilChanged()
            .observeOnMainEagerFirst()
            .untilDetach(this)
            .subscribeBy { email ->
                logOut.descriptionText = email.value ?: context.getString(R.string.common_empty_placeholder)
            }

        toolbar.navigateUpButton?.setOnClickListener {
            // The toolbar's up button calls openAppSettings rather than going back.
            interactable?.openAppSettings()
        }

        appVersion.button.clicks(SETTINGS_VERSION_GO_TO_MARKET)
                .untilDetach(this)
                .subscribeBy {
                    // The package name serves as the store listing id in both store links.
                    val appPackageName = context.packageName // getPackageName() from Context or Activity object
                    try {
                        // Tries the store app through the market scheme first. If no activity
                        // handles it, startActivity throws ActivityNotFoundException and the web
                        // store page opens instead. If that also has no handler, its exception is
                        // not caught here.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                    } catch (anfe: android.content.ActivityNotFoundException) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                    }
                }

        terms.clicks(SETTINGS_OPEN_TERMS)
                .untilDetach(this)
                .subscribeBy {
                    interactable?.openTerms()
                }

        ossNotice.clicks(SETTINGS_OPEN_OSS_NOTICE)
                .untilDetach(this)
                .subscribeBy {
                    interactable?.openOssNotices()
                }

        // Unlike the other rows, this click passes no analytics event.
        devSettings.clicks()
                .untilDetach(this)
                .subscribeBy {
                    interactable?.checkPresenting()
                }

        notificationSettings.clicks(SETTINGS_OPEN_NOTIFICATION_SETTINGS)
                .untilDetach(this)
                .subscribeBy {
                    interactable?.openNotificationSettings()
                }

        companyIntro.clicks(SETTINGS_OPEN_COMPANY_INTRO)
                .untilDetach(this)
                .subscribeBy {
                    interactable?.openCompanyIntro()
                }

        logOut.clicks(SETTINGS_LOGOUT)
                .untilDetach(this)
                .subscribeBy {
                    interactable?.confirmLogout()
                }

        deleteAccount.clicks(SETTINGS_DELETE_ACCOUNT)
            .untilDetach(this)
            .subscribeBy {
                interactable?.openAccountDeletion()
            }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Nothing is registered when the view is shown in the layout editor.
        if (isInEditMode) return
        // Runs only after the child views are inflated, and hands this view to ListenerRegistry.
        ListenerRegistry.notifyListeners(this)
    }
}
