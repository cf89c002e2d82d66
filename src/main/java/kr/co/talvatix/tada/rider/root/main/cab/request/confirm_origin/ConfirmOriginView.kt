/*
 * A screen for confirming a ride's pickup origin. It notifies ListenerRegistry once it is
 * inflated, and does all of its wiring in detach. That wiring pads the back button by the status
 * bar height and sends clicks and bottom-container size changes to whatever OriginEvents
 * interactableDelegate returns. It also binds several presenter.presenting streams to my-location
 * visibility, the origin text, the confirm button's enabled state and the title and description.
 * Each subscription is bounded by untilDetach(this). Both lateinit properties must be assigned
 * before detach runs.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.rx.actions.subscribeAutoDispose
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.ads.AdIdCache
import app.ride.fee.RideTier
import app.di.session.AnalyticsEvent
import app.cab.confirmorigin.di.AvailabilityPredicate
import app.cab.confirmorigin.di.ConfirmOriginPresenter2
import app.cab.confirmorigin.di.FailureFilter
import app.cab.confirmorigin.di.OriginEvents
import app.cab.confirmorigin.di.PickupPointSingle
import app.cab.confirmorigin.di.RouteLocationMapper
import app.cab.confirmorigin.di.TitleMessageSingle
import app.util.clicks
import app.util.clicksWithoutLog
import app.util.observeOnMain
import app.util.observeOnMainEagerFirst
import app.util.setVisibleOrInvisible
import app.util.sizeChanges
import app.util.throttledClicks
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaFrameLayout

class ConfirmOriginView(context: Context, attrs: AttributeSet?) :
    TadaConstraintLayout(context, attrs),
    Detachable {

    private val backButton: ImageButton by viewPropertyFromFactory(R.id.btn_back)
    private val originText: TextView by viewPropertyFromFactory(R.id.origin_text)
    private val originTextContainer: View by viewPropertyFromFactory(R.id.origin_text_container)
    private val titleText: TextView by viewPropertyFromFactory(R.id.title)
    private val descriptionText: TextView by viewPropertyFromFactory(R.id.description)
    private val bottomContainer: View by viewPropertyFromFactory(R.id.bottom_container)
    private val confirmButton: Button by viewPropertyFromFactory(R.id.btn_confirm)

    val myLocationButtonContainer: TadaFrameLayout by viewPropertyFromFactory(R.id.my_location_container)
    val container: TadaFrameLayout by viewPropertyFromFactory(R.id.container)

    /**
     * Must be set before detach, which reads both presenter.params and presenter.presenting;
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ConfirmOriginPresenter2
    /**
     * Called again on every event rather than captured once, so each event goes to whatever the
     * delegate returns at that moment; when it returns null, the safe calls below drop the event.
     */
    lateinit var interactableDelegate: () -> OriginEvents?

    val interactable: OriginEvents? get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview the registry is not notified at all.
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)
    }

    /**
     * Sets up everything the screen shows and reacts to: padding, click and size forwarding,
     * initial texts and presenter bindings.
     */
    override fun detach() {
        var backButtonTopPadding = backButton.paddingTop
        // Status bar height is looked up once from the system resources and cached
        val statusBarHeight = AdIdCache.cachedInteger ?: run {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight: Int
            // getIdentifier returns 0 when the dimension is not found, so a height of 0 is cached
            // and the back button's padding stays unchanged.
            if (resourceId > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            } else {
                statusBarHeight = 0
            }
            AdIdCache.cachedInteger = statusBarHeight
            AdIdCache.cachedInteger!!
        }

        // For example, an existing top padding of 12px with a 63px status bar gives 75px, so the
        // button sits below the status bar.
        backButtonTopPadding += statusBarHeight
        backButton.setPaddingRelative(
            backButton.paddingStart,
            backButtonTopPadding,
            backButton.paddingEnd,
            backButton.paddingBottom
        )

        // Each size change reports the status bar height together with the container's current
        // height, e.g. onProgress(63, 240).
        bottomContainer.sizeChanges()
            .untilDetach(this)
            .subscribeAutoDispose {
                interactable?.onProgress(statusBarHeight, bottomContainer.height)
            }

        backButton.clicksWithoutLog()
            .untilDetach(this)
            .subscribeAutoDispose { interactable?.onStart() }

        originTextContainer.clicks(AnalyticsEvent.CONFIRM_ORIGIN_EDIT_ORIGIN)
            .untilDetach(this)
            .subscribeAutoDispose { interactable?.onStop() }

        confirmButton.throttledClicks(AnalyticsEvent.CONFIRM_ORIGIN_CONFIRM)
            .untilDetach(this)
            .subscribeAutoDispose { interactable?.onRetry() }

        // A null rideType skips parse and lands in the else branch; BASIC and else set the same
        // default texts, so only SYNOVIA differs. These are initial texts that the titleMessage
        // subscription below may replace.
        when (presenter.params.rideType?.let { RideTier.parse(it) }) {
            RideTier.SYNOVIA -> {
                titleText.text = context.getString(R.string.confirm_origin_synovia_title)
                descriptionText.text = context.getString(R.string.confirm_origin_synovia_message)
            }
            RideTier.BASIC -> {
                titleText.text = context.getString(R.string.confirm_origin_default_title)
                descriptionText.text = context.getString(R.string.confirm_origin_default_message)
            }
            else -> {
                titleText.text = context.getString(R.string.confirm_origin_default_title)
                descriptionText.text = context.getString(R.string.confirm_origin_default_message)
            }
        }

        presenter.presenting
            .originDiffersFromMyLocation
            .observeOnMain()
            .untilDetach(this)
            .subscribeAutoDispose {
                // Visibility follows each boolean the presenter emits.
                myLocationButtonContainer.setVisibleOrInvisible(it)
            }

        // distinctUntilChanged skips updating the text when the mapped value equals the previous
        // one.
        presenter.presenting
            .originLocationSubject
            .map(RouteLocationMapper)
            .distinctUntilChanged()
            .observeOnMainEagerFirst()
            .untilDetach(this)
            .subscribeAutoDispose {
                originText.text = it
            }

        val isMovingCamera = presenter.presenting.isMovingCamera
        val result = presenter.presenting.pickupPointResult.map(FailureFilter)
        // combineLatest emits nothing until both streams have emitted at least once, so the button
        // keeps its inflated enabled state until then; afterwards it is re-evaluated on every
        // emission from either stream.
        val isMovingAndResult = Observables.combineLatest(isMovingCamera, result)
        isMovingAndResult
            .map(AvailabilityPredicate)
            .observeOnMain()
            .untilDetach(this)
            .subscribeAutoDispose {
                confirmButton.isEnabled = it
            }

        // Observable.create runs its source again for each subscriber, so this chain starts only
        // when titleMessage is subscribed below.
        val observable = Observable.create(PickupPointSingle<Unit>(presenter.presenting.pickupPointResult))
        val titleMessage = Observable.create(TitleMessageSingle<Unit>(observable, presenter))

        titleMessage
            .observeOnMain()
            .untilDetach(this)
            .subscribeAutoDispose {
                // The pair's first value becomes the title and its second the description,
                // overwriting the ride-tier texts set earlier.
                titleText.text = it.first
                descriptionText.text = it.second
            }

    }
}
