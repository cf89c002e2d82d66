package app.rider.main

import app.di.BoolCombiner
import app.di.LocationRepository
import app.di.MyLocation
import app.lifecycle.ActiveStateSource
import app.map.overlay.MapLifecycleBinder
import app.rib.detach.DetachLifecycle
import app.rider.api.WebLinkFactory
import app.rider.screenstack.v2.ScreenStackInteractor
import app.rider.web.WebPage
import app.rx.holders.SubjectDataHolder
import app.view.detach.DetachEvent
import app.webbrowser.di.WebRequest
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.tada.rider.map.RiderMapView
import kr.co.talvatix.tada.rider.root.main.MainView
import kr.co.talvatix.tada.rider.root.main.RideRequest

// The names under which the main screen calls members of the classes it is given (see the import aliases of
// MainInteractor). Each one is the member written beside it.

/** The support site's page for [next], posted with the access token. */
fun WebLinkFactory.getHelpRequest(next: String?): WebRequest = supportUrl(next)

/** The trip site's page for [next], posted with the access token. */
fun WebLinkFactory.getTripRequest(next: String?): WebRequest = tripUrl(next)

/** Pushes a web browser screen for the request. */
fun ScreenStackInteractor.ScreenStackNavigator.open(request: WebRequest) = openRequest(request)

/** Pushes a web browser screen for the page. */
fun ScreenStackInteractor.ScreenStackNavigator.open(page: WebPage) = when (page) {
    is WebPage.DeepLink -> openUrl(page.url)
}

/** Binds the map view to the activity lifecycle, the view's detach events and the interactor. */
fun MapLifecycleBinder.init(mapView: RiderMapView, viewDetachLifecycles: Observable<DetachEvent>, activeState: ActiveStateSource) =
    bind(mapView, viewDetachLifecycles, activeState)

/** The right side of the GPS availability: whether location permission is granted. */
val BoolCombiner.locationPermissionGranted: SubjectDataHolder<Boolean> get() = rightSubject

/** The left side of the GPS availability: whether location settings (GPS) are on. */
val BoolCombiner.isAvailable: SubjectDataHolder<Boolean> get() = leftSubject

/** The left side of the GPS availability, written after a settings check. */
val BoolCombiner.dataHolder: SubjectDataHolder<Boolean> get() = leftSubject

/** Every location fix the repository hands out. */
fun LocationRepository.myLocation(): Observable<MyLocation> = getLocationStream()

/** Asks for one fresh fix (falling back to the last known one) and hands it to the location stream. */
fun LocationRepository.requestLocationUpdates(request: LocationRequest, fromClick: Boolean): Single<MyLocation> =
    getLocationWithFallback(request, fromClick)

fun MainView.getMapView(): RiderMapView = mapView

fun MainView.getViewDetachLifecycleProvider(): DetachLifecycle = viewDetachLifecycleProvider

/** The view's detach events, the latest replayed. */
fun DetachLifecycle.lifecycle(): Observable<DetachEvent> = lifecycleSubject.hide()

/** A stored request older than an hour is not restored. */
fun RideRequest.isExpired(): Boolean = isStale()

/** Set for a designated driver (synovia) ride. */
val kr.co.talvatix.tada.model.RideDTO.synovia: kr.co.talvatix.tada.model.BoolValue? get() = isSynovia

/** The failed payments, the payment profiles and the payment methods, as the user status check fetches them. */
val app.rider.api.RideContext.payments: Single<List<kr.co.talvatix.tada.model.PaymentDTO>> get() = listFailedPayments()
val app.rider.api.RideContext.paymentProfiles: Single<List<kr.co.talvatix.tada.model.PaymentProfileDTO>> get() = listPaymentProfiles()
val app.rider.api.RideContext.paymentMethods: Single<List<kr.co.talvatix.tada.model.PaymentMethodDTO>> get() = listPaymentMethods()

/** Opens the coupons from the menu (not for selection). */
fun kr.co.talvatix.tada.rider.root.main.menu.MenuRouter.refresh(
    params: kr.co.talvatix.tada.model.server.UserListCouponsParams,
    isSelectable: Boolean,
    selectedCouponId: String?
) = openCouponManagement(params, isSelectable, selectedCouponId)

/** The alert's close (OK) button with its text. */
fun app.alert.AlertDialogBuilder.configureButtons(@androidx.annotation.StringRes textRes: Int, onClick: (() -> Unit)? = null) =
    setOkButton(textRes, onClick = onClick)

/** Whether the alert closes on back or outside touch. */
var app.alert.AlertDialogBuilder.isCancelable: Boolean
    get() = cancelable
    set(value) { cancelable = value }

/** Sets a value of this router's items, e.g. its status bar color. */
fun <T> app.rib.actionable.ActionableItemCache.update(key: app.rib.actionable.ActionableItem<T>, value: T) = setValue(key, value)

/** Logs the events the server attached, leaving out empty entries. */
@JvmName("logBrazeEventsNullable")
fun app.di.session.RideAnalytics.logBrazeEvents(events: List<kr.co.talvatix.tada.model.BrazeEvent?>) = logBrazeEvents(events.filterNotNull())

/** The view group of the holder, as children are built into it. */
val kr.co.talvatix.libs.android.rib.ViewGroupHolder.childRouter: android.view.ViewGroup get() = viewGroup

fun kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberView.setPresenter(presenter: app.reverify.phone.ReverifyPhoneNumberPresenter) {
    this.presenter = presenter
}

fun kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberView.setInteractableDelegate(
    delegate: () -> app.reverify.phone.ReverifyPhoneNumberActions?
) {
    interactableDelegate = delegate
}

fun kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView.setPresenter(presenter: app.review.dropoff.AppReviewPresenter) {
    this.presenter = presenter
}

fun kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView.setInteractableDelegate(
    delegate: () -> app.review.dropoff.AppReviewPresenter?
) {
    interactableDelegate = delegate
}
