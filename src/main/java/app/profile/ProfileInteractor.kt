/*
 * Runs the profile screen's logic. On becoming active, it syncs the stored user, the user status
 * and whether a coming-soon popup body exists into the Presenting subjects that ProfileViewModel
 * also holds, and it requests the user status from the server. Menu actions attach child screens
 * through the router: billing history, assembled by hand here; vehicle management; and the profile
 * editor in email, name, password or phone mode. Each editor action passes through
 * runUnlessOnRide, which shows an alert instead of opening the editor when the current ride is
 * dropped off or canceled. The injected fields are lateinit, so they must be set before
 * didBecomeActive or any action runs.
 */
package app.profile

import app.alert.AlertDialogFactory
import app.billinghistory.di.BillingHistoryActiveReference
import app.billinghistory.di.BillingHistoryComponentImpl
import app.billinghistory.di.BillingHistoryInteractor
import app.billinghistory.di.BillingHistoryPresenting
import app.billinghistory.di.BillingHistoryViewBuilder
import app.profile.editor.ProfileEditorPresenter
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.OptionalDataWrapper
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.lifecycle.ActiveState
import app.rx.actions.RxSubscriptions
import app.util.observeOnMain
import app.util.okButton
import app.util.untilInactiveSingle
import f.a.a.a.a.a.a.g2.vehiclemanagement.StepProvider
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.UserDTO
import kr.co.talvatix.tada.model.UserStatusDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryView
import com.uber.rib.core.Bundle

class ProfileInteractor :
    RibInteractor<ProfileViewModel, ProfileRouter>(),
    ProfileActions,
    ProfileStepProvider {

    /**
     * prefs supplies the user, user status, popup body and current ride read throughout this
     * class.
     */
    @Inject lateinit var prefs: RiderState
    @Inject lateinit var apiController: RiderRepository
    /**
     * Receives failures of the user status request started in didBecomeActive.
     */
    @Inject lateinit var apiOnError: ThrowableCallback
    @Inject lateinit var alertManager: AlertDialogFactory

    /**
     * Created once on first access. ProfileViewBuilder hands this instance to ProfileViewModel, so
     * both sides share the same subjects.
     */
    val presenting: Presenting by lazy { Presenting() }

    override val valueStream: io.reactivex.rxjava3.core.Observable<ActiveState>
        get() = valueStream()

    // ProfileActions
    override fun openBillingHistory() {
        val router: ProfileRouter = this.router
        // The view is created inside the router's view group, a new interactor feeds the presenter
        // through presentingStream, and the delegate wraps that same interactor.
        val builder: BillingHistoryViewBuilder =
            router.billingHistoryBuilder
        val container: BillingHistoryView = builder.createView(
                router.viewGroupHolder.viewGroup
            )
        val interactor: BillingHistoryInteractor = BillingHistoryInteractor()
        val presenter: BillingHistoryPresenting = BillingHistoryPresenting(interactor.presentingStream)
        container.presenter = presenter
        container.interactableDelegate = BillingHistoryActiveReference(interactor)
        // The presenter and delegate are set on the view before the component is assembled from
        // them, and the component's router is then attached in the same view group holder.
        val component: BillingHistoryComponentImpl = BillingHistoryComponentImpl(
                RiderApplication.ComponentAccessor.getAppComponent(),
                builder.dependency,
                interactor,
                presenter,
                container,
                BillingHistoryViewBuilder.InitParams)
        router.attachChild(component.routerProvider.get(), router.viewGroupHolder)
    }

    override fun goBack() {
        router.close()
    }
    // ProfileActions

    override fun didBecomeActive(lifecycleEvent: Bundle?) {
        // super runs first; only then are the stored values synced into the subjects.
        super.didBecomeActive(lifecycleEvent)
        prefs.user.sync(presenting.userStream)
        prefs.userStatus.sync(presenting.userStatusStream)

        // A stored popup body maps to true and an empty one to false.
        val hidesVehicleObservable : io.reactivex.rxjava3.core.Observable<Boolean> = prefs.synoviaComingSoonPopupBody.observe().map { it.isPresent }
        hidesVehicleObservable.sync(presenting.hidesVehicle)

        // The reply is observed on the main thread and bounded by this interactor's activity
        // through untilInactiveSingle; only failures are acted on here, through apiOnError.
        val userStatusSingle: io.reactivex.rxjava3.core.Single<UserGetUserStatusResult> = apiController.getUserStatus().observeOnMain()
        val proxy: io.reactivex.rxjava3.core.Maybe<UserGetUserStatusResult> = userStatusSingle.untilInactiveSingle(this)
        RxSubscriptions.subscribeWithError(proxy, apiOnError)
    }

    override fun openEditProfile() {
        router.attachVehicleManagement()
    }

    override fun openFirstDetail() {
        runUnlessOnRide {
            // With no stored user or email, the lambda returns null early and no editor opens.
            val email : String = prefs.user.get()?.email ?: return@runUnlessOnRide null
            router.attachProfileEditor(ProfileEditorPresenter.ProfileEditorMode.EmailMode(email))
        }
    }

    override fun name() {
        runUnlessOnRide {
            val name : String = prefs.user.get()?.name ?: return@runUnlessOnRide null
            router.attachProfileEditor(ProfileEditorPresenter.ProfileEditorMode.NameMode(name))
        }
    }

    override fun openDefaultAction() {
        runUnlessOnRide {
            router.attachProfileEditor(ProfileEditorPresenter.ProfileEditorMode.PasswordMode)
        }
    }

    override fun openThirdDetail() {
        runUnlessOnRide {
            val phoneNumber: String = prefs.user.get()?.phoneNumber ?: return@runUnlessOnRide null
            router.attachProfileEditor(ProfileEditorPresenter.ProfileEditorMode.PhoneNumberMode(phoneNumber))
        }
    }


    // Shows an alert instead of running the action when the stored ride was dropped off or canceled.
    fun runUnlessOnRide(onSuccess: () -> Any?) {
        // With no current ride, both comparisons are false and the action runs.
        val ride : RideDTO? = prefs.rideHandler.getCurrentRide()
        if (ride?.status == RideDTO.RideStatus.DROPPED_OFF || ride?.status == RideDTO.RideStatus.CANCELED) {
            alertManager.buildDialog {
                messageResId = R.string.profile_on_ride_alert_message
                okButton { }
            }.show()
            return
        }
        onSuccess()
    }


    // ProfileStepProvider
    override val stepStream: ActionableValueHolder<ActionableValueHolder.Sentinel, StepProvider>
        get() {
            // Single.just(...).map defers the work, so attachVehicleManagement() runs on each subscription, not
            // when this property is read. A failed StepProvider cast arrives as an error on the
            // Single.
            val stepDataSingle: io.reactivex.rxjava3.core.Single<Optional<ActionableValueHolder.Data<ActionableValueHolder.Sentinel, StepProvider>>> = io.reactivex.rxjava3.core.Single.just(Unit).map { unit: Unit ->
                val item: StepProvider = router.attachVehicleManagement().interactor as StepProvider
                ActionableValueHolder.Data(ActionableValueHolder.Sentinel, item)
            }
                .map { Optional(it) }
            // Each read of stepStream builds a new holder around a new Single.
            return ActionableValueHolder(stepDataSingle)
        }

    /**
     * BehaviorSubjects replay their latest value to new subscribers. Only hidesVehicle starts with
     * a value, false, while the user streams stay empty until synced.
     */
    class Presenting {

        val userStream: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<UserDTO>> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()
        val userStatusStream: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<UserStatusDTO>> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()
        val hidesVehicle: io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)
    }
}
