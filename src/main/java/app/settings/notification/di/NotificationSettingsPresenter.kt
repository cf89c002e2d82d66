/*
 * Runs a notification settings screen. It links cached user preferences to an observable state,
 * sends push and marketing-channel changes to the repository, and reports results through subjects
 * in PresenterState. The route for a marketing change depends on how many channels are enabled
 * before and after. Turning all of them off needs a confirmation dialog. Turning the first one on
 * waits for a marketing-agreement child screen. Any other change is sent at once. A failed
 * request, a declined dialog or a declined agreement emits on errorSignal. Only one marketing
 * update is held in disposable at a time, and it is disposed on resign.
 */
package app.settings.notification.di

import app.alert.AlertDialogFactory
import app.alert.AlertDialog
import app.rib.actionable.ActivityStateSource
import com.uber.rib.core.Bundle
import app.rib.interactor.RibInteractor
import app.rider.api.AppComponent
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.screen.transition.anim.FadeTransitions
import app.settings.marketingagreement.di.MarketingAgreementComponent
import app.settings.marketingagreement.di.MarketingAgreementInteractor
import app.settings.marketingagreement.di.MarketingAgreementPresenter
import app.settings.marketingagreement.di.MarketingAgreementScreen
import app.lifecycle.ActiveState
import io.reactivex.rxjava3.core.Observable
import app.util.observeOnMain
import app.util.untilInactiveMaybe
import app.util.untilInactiveSingle
import dagger.internal.Preconditions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserPreferencesDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement.MarketingAgreementView
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsRouter

class NotificationSettingsPresenter :
    RibInteractor<PresentingState, NotificationSettingsRouter>(),
    NotificationSettingsContract,
    ActivityStateSource {
    /**
     * Built on first access; holds the subjects that preferences, errors and marketing update
     * outcomes are emitted on.
     */
    val presenting: PresenterState by lazy { PresenterState() }

    /**
     * Satisfies ActivityStateSource by delegating to the valueStream() function on each read.
     */
    override val valueStream: Observable<ActiveState>
        get() = valueStream()

    /**
     * These lateinit fields must be injected before activation or any update call; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var prefs: RiderState

    @Inject
    lateinit var apiController: RiderRepository

    @Inject
    lateinit var alertManager: AlertDialogFactory

    @Inject
    lateinit var apiOnError: ThrowableCallback

    /**
     * Holds only the latest marketing preference request, so a new update or resigning cancels the
     * previous one.
     */
    private var disposable: Disposable? = null
    /**
     * Carries the agreement screen's answer to updateSettings; as a PublishSubject it drops
     * answers sent before a subscriber exists, which is why updateSettings subscribes before
     * attaching the screen.
     */
    private val marketingAgreementResultSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * countEnabled of each setting picks the route: previous 1 and current 0 opens the dialog,
     * previous 0 and current 1 opens the agreement screen, and previous 1 and current 2 updates
     * directly.
     */
    override fun updateSettings(
        previous: NotificationSettingsContract.MarketingSetting,
        current: NotificationSettingsContract.MarketingSetting
    ) {
        val currentCount: Int = current.countEnabled()
        val previousCount: Int = previous.countEnabled()
        // Sends all three current channel flags in one request, disposing any earlier request
        // first so its callbacks no longer fire.
        val updateAction: () -> Unit = {
            disposable?.dispose()
            disposable = apiController.updatePreferences(
                current.isNotificationEnabled,
                current.isEmailEnabled,
                current.isSmsEnabled
            ).observeOnMain()
                .subscribeBy(
                    onError = {
                        presenting.errorSignal.onNext(Unit)
                        apiOnError(it)
                    },
                    onSuccess = {
                        // Reports whether marketing ended up switched off entirely or switched on for the first time
                        if (currentCount == 0) {
                            presenting.updateResults.onNext(false)
                        } else if (previousCount == 0) {
                            // A change such as 1 to 2 enabled channels matches neither branch and
                            // emits nothing on success.
                            presenting.updateResults.onNext(true)
                        }
                    })
        }
        if (currentCount == 0) {
            // Switching every marketing channel off asks for confirmation first
            val proxy = alertManager.buildDialog {
                titleResId = R.string.settings_marketing_deactivate_alert_title
                messageResId = R.string.settings_marketing_deactivate_alert_msg
                // The OK button has no click handler; the choice is read from observeResult
                // instead.
                setOkButton(R.string.settings_marketing_deactivate_alert_deactivate_btn, onClick = null)
                setCancelButton(R.string.settings_marketing_deactivate_alert_keep_btn)
            }.observeResult()
                .untilInactiveMaybe(this)
            // An empty result from the dialog and NEGATIVE both emit errorSignal and send nothing;
            // only POSITIVE runs the update.
            proxy.subscribeBy(
                onComplete = {
                    presenting.errorSignal.onNext(Unit)
                },
                onSuccess = {
                    when (it) {
                        AlertDialog.AlertAction.NEGATIVE -> {
                            presenting.errorSignal.onNext(Unit)
                        }
                        AlertDialog.AlertAction.POSITIVE -> {
                            updateAction()
                        }
                    }
                })
        } else {
            if (previousCount == 0) {
                // Switching the first channel on needs the marketing agreement to be accepted
                val proxy = marketingAgreementResultSubject.firstElement()
                    .observeOnMain()
                    .untilInactiveMaybe(this)
                // firstElement takes one answer: true sends the update, false emits errorSignal.
                proxy.subscribeBy(onSuccess = { success ->
                    if (success) {
                        updateAction()
                    } else {
                        presenting.errorSignal.onNext(Unit)
                    }
                })
                // The child screen is built only if none is attached, so a repeated call while it
                // is open only adds another subscription to the answer.
                val router = router
                if (!router.marketingAgreementRouter.isAttached()) {
                    val builder = router.marketingAgreementScreen
                    val parentViewGroup = router.viewGroupHolder.viewGroup
                    val module = MarketingAgreementScreen
                    // A view of any other type from createView throws ClassCastException here.
                    val view: MarketingAgreementView = builder.createView(parentViewGroup) as MarketingAgreementView
                    val interactor = MarketingAgreementInteractor()
                    val presenter = MarketingAgreementPresenter(interactor.presenting)
                    view.presenter = presenter
                    view.interactableDelegate = app.settings.marketingagreement.di.PresentingFunction(interactor)
                    val appComponent = RiderApplication.component()
                    val dependency: MarketingAgreementScreen.Component = builder.dependency
                    // Each Dagger check throws IllegalStateException if its value is null, before
                    // the component is constructed.
                    Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
                    Preconditions.checkBuilderRequirement(dependency, MarketingAgreementScreen.Component::class.java)
                    Preconditions.checkBuilderRequirement(interactor, MarketingAgreementInteractor::class.java)
                    Preconditions.checkBuilderRequirement(presenter, MarketingAgreementPresenter::class.java)
                    Preconditions.checkBuilderRequirement(view, MarketingAgreementView::class.java)
                    Preconditions.checkBuilderRequirement(module, MarketingAgreementScreen.Companion::class.java)
                    // Attaches the child router into the same view group holder with a fade of
                    // 250; storing the result is what the isAttached check above reads next time.
                    router.marketingAgreementRouter = router.attachChild(
                        MarketingAgreementComponent(appComponent, dependency, interactor, presenter, view, module)
                            .routerProvider.get(),
                        router.viewGroupHolder,
                        FadeTransitions(
                            250L
                        )
                    )
                }
            } else {
                // Neither count is zero, so no confirmation or agreement is needed.
                updateAction()
            }
        }
    }

    /**
     * Updates only the informative-notification flag. This request is not kept in disposable, so a
     * new call does not cancel an earlier one. A successful update emits nothing.
     */
    override fun setPushEnabled(enabled: Boolean) {
        val subscribeObserverInteractor =
            apiController.updatePreferences(
                informativeNotificationEnabled = enabled).observeOnMain()
        subscribeObserverInteractor.untilInactiveSingle(this).subscribeBy(
            onError = {
                presenting.errorSignal.onNext(
                    Unit)
                apiOnError(it) })
    }

    /**
     * Links the cached preferences to presenting.userPreferences, then requests fresh preferences.
     * The fetched value is not used here, and fetch errors go only to apiOnError, without
     * errorSignal.
     */
    override fun onDidBecomeActive(state: Bundle?) {
        super.onDidBecomeActive(state)
        prefs.userPreferences.sync(presenting.userPreferences)
        val subscribeObserverInteractor =
            apiController.getPreferences().observeOnMain()
        subscribeObserverInteractor.untilInactiveSingle(this).subscribeBy(
            onError = apiOnError)
    }

    override fun close() {
        router.close()
    }

    /**
     * Cancels a pending marketing update; the dialog, agreement and push subscriptions are tied to
     * untilInactive operators instead.
     */
    override fun onWillResignActive() {
        super.onWillResignActive()
        disposable?.dispose()
    }

    /**
     * Turns the agreement interactor's confirm and cancel into true and false for the pending
     * firstElement subscription in updateSettings.
     */
    inner class InteractableDelegate :
        MarketingAgreementInteractor.Listener {
        override fun confirm() {
            marketingAgreementResultSubject.onNext(true)
        }

        override fun cancel() {
            marketingAgreementResultSubject.onNext(false)
        }
    }

    /**
     * userPreferences replays its latest value to new subscribers; errorSignal and updateResults
     * are PublishSubjects, so events sent with no subscriber are lost.
     */
    class PresenterState {
        val userPreferences: BehaviorSubject<Optional<UserPreferencesDTO>> = BehaviorSubject.create()
        val errorSignal: PublishSubject<Unit> = PublishSubject.create()
        val updateResults: PublishSubject<Boolean> = PublishSubject.create()
    }
}
