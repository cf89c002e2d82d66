package app.rider.main

import android.Manifest
import app.rx.holders.update
import app.util.observeOnMain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action

// The steps MainInteractor.startHomeFlow runs in turn when home is entered, built from the handlers beside them.

/** Checks the user status and runs the flow it requires (failed payment, updated terms, phone verification). */
internal class HomeEntryStep(private val interactor: MainInteractor) : () -> Completable {
    override fun invoke(): Completable = interactor.checkUserStatus()
}

/**
 * The steps run only on the first home entry: 0 asks for location permission (an alert explains a denial),
 * 1 shows the tutorial coupon popup when the server has one, 2 shows the app review sheet when it is due.
 */
internal class HomeEntryFirstRunStep(
    private val index: Int,
    private val interactor: MainInteractor,
    private val firstRun: Boolean
) : () -> Completable {
    override fun invoke(): Completable {
        if (!firstRun) return Completable.complete()
        return when (index) {
            0 -> interactor.permissionDispatcher.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .map(ToSingleMapper)
                .doOnSuccess { interactor.gpsAvailabilityStream.locationPermissionGranted.update(it) }
                .flatMap(LocationPermissionMapper(interactor))
                .ignoreElement()
            1 -> if (interactor.prefs.shouldGetTutorialContent.get()) {
                interactor.locationController.getLocationStream()
                    .firstOrError()
                    .flatMap(TutorialContentFetcher(interactor))
                    // The answer comes on the IO thread; the popup is built and shown on the main thread.
                    .observeOnMain()
                    .flatMapCompletable(TutorialCouponMapper(interactor))
            } else {
                Completable.complete()
            }
            else -> AttachAppReviewAction(interactor).invoke()
        }
    }
}

/** Waits while location settings (GPS) are off: an alert says so, once. */
internal class HomeEntryFollowUpStep(private val interactor: MainInteractor) : () -> Completable {
    override fun invoke(): Completable = Single.just(true).flatMapCompletable(GpsAvailabilityWait(interactor))
}

/** The entry steps are over: the coupon alert may show, and a later home entry runs them again. */
internal class HomeEntryFinishAction(private val interactor: MainInteractor) : Action {
    override fun run() {
        interactor.tripCountState.update(true)
    }
}

/** Emits each current ride, leaving out the empty values. */
typealias CurrentRideOnSubscribe = RideStreamSource

/** Turns the status request into a Maybe of the user status. */
typealias UserStatusOnSubscribe = UserStatusMaybe

/** On a failed status request, the stored status is used. */
typealias UserStatusFallback = UserStatusToMaybe

/** Runs the flow the user status requires. */
typealias UserStatusHandler = UserStatusCheckFunction

/** Passes only a settled "enter card after sign-up" prompt (false). */
typealias EnterCardFilter = FalseFilter

/** The alert shown once a registered invitation coupon is in. */
typealias CouponRegisteredAlertContent = InvitationAcceptedAlert

/** The drawer's slide offset as opened (at least half) or not. */
typealias DrawerSlideMapper = HalfProgressFilter

/** Resumes pass, pauses don't. */
internal val ResumeFilter = TruePredicate.INSTANCE

/** On resume the location settings are checked. */
internal typealias ResumeSingleMapper = LocationSettingsCheck<Boolean, Boolean>

/** Location fixes that came from auto refresh, or that hold no location, are left out. */
internal val MyLocationFilter = io.reactivex.rxjava3.functions.Predicate<app.di.MyLocation> {
    NotGpsAutoRefreshPredicate.INSTANCE.test(it) && it.location != null
}

/** Looks up the address of a location fix. */
internal typealias MyLocationListener = AddressLookupAction

/** Activity start: the location permission is checked again. */
internal typealias ActivityStartListener = NavigateAction

/** Stores the settings check's result as the GPS availability, then starts location updates. */
internal class ResumeResultListener(private val interactor: MainInteractor) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        StoreFlagConsumer(interactor).accept(enabled)
    }
}

/** A failed coupon registration is reported once the card prompt is settled. */
internal class CouponErrorListener(
    private val interactor: MainInteractor,
    private val error: Throwable
) : (Boolean) -> Unit {
    override fun invoke(settled: Boolean) {
        interactor.apiOnError(error)
    }
}

/** The invitation alert's answer: OK completes, the coupon button opens the coupons and waits till they close. */
internal class CouponRegisteredAlertResultHandler(private val interactor: MainInteractor) :
    io.reactivex.rxjava3.functions.Function<app.alert.AlertDialog.AlertAction, Completable> {
    override fun apply(action: app.alert.AlertDialog.AlertAction): Completable =
        CouponsFetchMapper(interactor).apply(action) as? Completable ?: Completable.complete()
}

/** The drawer came to rest closed: its observers hear of it. */
class DrawerClosedListener(private val drawer: MainInteractor.DrawerHandler) : (Float) -> Unit {
    override fun invoke(offset: Float) {
        drawer.drawerEvents.onNext(Unit)
    }
}

/** Whether the drawer counts as opened follows its slide (half way or more); the status bar follows it too. */
class DrawerSlideListener(private val drawer: MainInteractor.DrawerHandler) : (Boolean) -> Unit {
    override fun invoke(opened: Boolean) {
        drawer.isOpened = opened
        StatusBarStyler(drawer.interactor.presenterLifecycle).invoke(opened)
    }
}

/** The user status requires the updated terms: they are shown, and the check goes on once they close. */
internal class MainRouterFunction(private val interactor: MainInteractor) :
    io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.CompletableSource> {
    override fun get(): io.reactivex.rxjava3.core.CompletableSource =
        interactor.router.attachQuataTix(false).waitForDetach()
}

/** The two buttons of the phone-not-verified alert only close it; the chain reads the answer. */
internal class PhoneNotVerifiedButtonHandler : () -> Unit {
    override fun invoke() {}

    companion object {
        val INSTANCE_FIRST = PhoneNotVerifiedButtonHandler()
        val INSTANCE_SECOND = PhoneNotVerifiedButtonHandler()
    }
}

/** The location denial alert's OK: opens this app's settings page. */
class LocationDeniedOkAction(private val alert: app.alert.AlertDialogBuilder) : () -> Unit {
    override fun invoke() {
        OpenAppSettingsAction(alert).invoke()
    }
}

/** When the coupon popup ends, the coupon's confirm events are logged. */
internal class OnFinallyAction(
    private val mapper: TutorialCouponMapper,
    private val provided: kr.co.talvatix.tada.model.server.UserGetTutorialContentResult.WelcomeCouponProvided
) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        LogCouponEventAction(mapper.presenter, provided).run()
    }
}
