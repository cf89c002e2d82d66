/*
 * Binds four toggle rows to the user's notification preferences in both directions: one
 * informative push switch, and three marketing switches for notification, email and SMS. Stored
 * values come in through presenter streams and are written to the switches under guard flags.
 * Flips made by the user go out to the interactable: the push switch alone through setPushEnabled,
 * and the three marketing switches together through updateSettings. All wiring happens in
 * detach(), so presenter and interactableDelegate must be set before it runs, and every
 * subscription ends when the view detaches. Each update result is shown as a toast stamped with
 * the current time.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings

import android.content.Context
import android.util.AttributeSet
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.rider.api.ToastView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.settings.notification.di.InformativeNotificationMapper
import app.settings.notification.di.MarketingEmailMapper
import app.settings.notification.di.MarketingNotificationMapper
import app.settings.notification.di.MarketingSmsMapper
import app.settings.notification.di.NotificationSettingsContract as Interactable
import app.settings.notification.di.PresentingState
import app.util.addPaddingForStatusBar
import app.util.formatTimeMillis
import app.util.observeOnMain
import app.util.observeOnMainEagerFirst
import app.util.pairwise
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import com.jakewharton.rxbinding4.widget.checkedChanges
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.component.SettingsToggleRow
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar
import org.threeten.bp.format.DateTimeFormatter

class NotificationSettingsView(
    context: Context,
    attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs), Detachable {

    val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)
    private val informativeNotificationToggle: SettingsToggleRow by viewPropertyFromFactory(R.id.row_informative_notification_toggle)
    private val marketingNotificationToggle: SettingsToggleRow by viewPropertyFromFactory(R.id.row_marketing_notification_toggle)
    private val marketingEmailToggle: SettingsToggleRow by viewPropertyFromFactory(R.id.row_marketing_email_toggle)
    private val marketingSmsToggle: SettingsToggleRow by viewPropertyFromFactory(R.id.row_marketing_sms_toggle)

    // Set while toggles are updated from the preferences, so that those changes are not reported back
    private var isInformativeUpdating = false
    /**
     * One flag serves all three marketing rows, because they are reported together through one
     * combined stream.
     */
    private var isSettingUpdating = false

    /**
     * Must be assigned before detach() runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PresentingState
    /**
     * The delegate is called on each access, so interactable can become null later; every call
     * through it therefore uses a safe call.
     */
    lateinit var interactableDelegate: () -> Interactable?
    val interactable: Interactable? get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return
        // Skipped in the layout editor, so listeners are notified only for real inflations.
        ListenerRegistry.notifyListeners(this)
    }

    /**
     * Sets up every binding of the screen in one pass.
     */
    override fun detach() {
        addPaddingForStatusBar()

        toolbar.navigateUpButton?.setOnClickListener { interactable?.close() }

        presenter.apply {
            // combineLatest emits only after both sources have emitted. startWithItem(Unit) lets
            // the first preference value through, and each later errorSignal re-emits the latest
            // stored value, so the toggle returns to it after a failed update.
            val onPushSettingsUpdate = Observable.combineLatest(
                presenting.userPreferences.map(InformativeNotificationMapper),
                presenting.errorSignal.startWithItem(Unit),
                { enabled: Boolean, _: Unit -> enabled }
            )

            onPushSettingsUpdate.observeOnMainEagerFirst()
                .untilDetachObservable(this@NotificationSettingsView)
                .subscribeBy {
                    isInformativeUpdating = true
                    informativeNotificationToggle.setChecked(it)
                    isInformativeUpdating = false
                }

            val onNotificationSettingUpdate = Observable.combineLatest(
                presenting.userPreferences.map(MarketingNotificationMapper),
                presenting.errorSignal.startWithItem(Unit),
                { enabled: Boolean, _: Unit -> enabled }
            )

            onNotificationSettingUpdate.observeOnMainEagerFirst()
                .untilDetachObservable(this@NotificationSettingsView)
                .subscribeBy {
                    isSettingUpdating = true
                    marketingNotificationToggle.setChecked(it)
                    isSettingUpdating = false
                }

            val onEmailSettingUpdate = Observable.combineLatest(
                presenting.userPreferences.map(MarketingEmailMapper),
                presenting.errorSignal.startWithItem(Unit),
                { enabled: Boolean, _: Unit -> enabled }
            )

            onEmailSettingUpdate.observeOnMainEagerFirst()
                .untilDetachObservable(this@NotificationSettingsView)
                .subscribeBy {
                    isSettingUpdating = true
                    marketingEmailToggle.setChecked(it)
                    isSettingUpdating = false
                }

            val onSmsSettingUpdate = Observable.combineLatest(
                presenting.userPreferences.map(MarketingSmsMapper),
                presenting.errorSignal.startWithItem(Unit),
                { enabled: Boolean, _: Unit -> enabled }
            )

            onSmsSettingUpdate.observeOnMainEagerFirst()
                .untilDetachObservable(this@NotificationSettingsView)
                .subscribeBy {
                    isSettingUpdating = true
                    marketingSmsToggle.setChecked(it)
                    isSettingUpdating = false
                }
        }

        // skipInitialValue drops the state that checkedChanges emits on subscribe, so only real
        // flips reach setPushEnabled.
        informativeNotificationToggle.toggleSwitch
            .checkedChanges()
            .skipInitialValue()
            .untilDetachObservable(this)
            .subscribeBy {
                if (!isInformativeUpdating) {
                    interactable?.setPushEnabled(it)
                }
            }

        // These checkedChanges streams keep their initial value, so combineLatest emits a first
        // Triple at once. Flipping one switch, say email from false to true, then yields a new
        // Triple in which only the second element changes.
        Observable.combineLatest(
            marketingNotificationToggle.toggleSwitch.checkedChanges(),
            marketingEmailToggle.toggleSwitch.checkedChanges(),
            marketingSmsToggle.toggleSwitch.checkedChanges(),
            { a: Boolean, b: Boolean, c: Boolean -> Triple(a, b, c) }
        )
            .map(ToggleStateMapper)
            .pairwise()
            .untilDetachObservable(this)
            .subscribeBy {
                // Any preference write to one of the three marketing rows suppresses the report
                // for that emission.
                if (!isSettingUpdating) {
                    interactable?.updateSettings(it.first, it.second)
                }
            }

        // Each emission is a Boolean: true selects the accept message and false the revoke
        // message.
        presenter.presenting.updateResults
            .hide()
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeBy { hasAccepted ->
                val formatter = DateTimeFormatter.ofPattern(context.getString(R.string.notification_settings_terms_toast_date_format))
                val message = if (hasAccepted) {
                    R.string.notification_settings_terms_accept_toast
                } else {
                    R.string.notification_settings_terms_revoke_toast
                }

                // The date pattern comes from a string resource and is applied to the device clock
                // when the result arrives, not to a time carried by the result.
                ToastView.makeToast(
                    context,
                    context.getString(
                        message,
                        formatter.formatTimeMillis(System.currentTimeMillis())
                    ),
                    ToastView.ToastDuration.SHORT
                ).show()
            }
    }
}
