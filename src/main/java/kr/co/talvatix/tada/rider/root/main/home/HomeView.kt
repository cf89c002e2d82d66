/*
 * Builds a home screen layout with a greeting title, two option buttons, trip rows and a rotating
 * banner, and drives it with timed animations and Rx subscriptions. onFinishInflate binds the
 * views and starts the entrance animations. detach() then wires click streams to the
 * HomeViewListener returned by interactableDelegate and subscribes to the presenter's streams for
 * greeting, trip count, user name, recenter visibility and banners. Banners rotate through
 * bannerSubject: each nextBannerTrigger step takes one banner, stores it as currentBanner and
 * pushes its successor into the subject. presenter and interactableDelegate must be set before
 * detach() runs, and onFinishInflate must run first so that binding exists.
 */
package kr.co.talvatix.tada.rider.root.main.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.home.BannerShowListener
import app.home.HomeBannerRunnable
import app.home.HomeBannerSource
import app.home.HomeShowDelayListener
import app.home.HomeViewListener
import app.home.HomeVisibilityListener
import app.cab.confirm.di.OptionalUnwrapper
import app.home.SubtitleResetListener
import app.home.TimeFormatter
import app.rib.actionable.Detachable
import app.rider.api.RideTypeIconMapper
import io.reactivex.rxjava3.kotlin.subscribeBy
import f.a.a.a.text.BoldTextFormatter
import app.ui.routeview.HomeViewBinding
import app.util.addPaddingForStatusBar
import app.util.clicks
import app.util.dpToFloatPx
import app.util.dpToPixels
import app.util.observeOnMain
import app.util.observeOnMainEagerFirst
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import app.util.sizeChanges
import app.util.throttledClicks
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult.HomeBanner
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class HomeView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {

    private val menuContainerProperty = viewPropertyFromFactory<FrameLayout>(R.id.menu_container)
    private val myLocationButtonContainerProperty = viewPropertyFromFactory<FrameLayout>(R.id.my_location_container)
    private val containerProperty = viewPropertyFromFactory<ViewGroup>(R.id.container)
    private val golfContainerProperty = viewPropertyFromFactory<View>(R.id.trip_golf_container)
    private val privateContainerProperty = viewPropertyFromFactory<View>(R.id.trip_private_container)
    private val airContainerProperty = viewPropertyFromFactory<View>(R.id.trip_air_container)
    private val tripUpcomingProperty = viewPropertyFromFactory<TextView>(R.id.trip_upcoming)
    private val titleProperty = viewPropertyFromFactory<TextView>(R.id.container_title)
    private val tripTitleProperty = viewPropertyFromFactory<TextView>(R.id.trip_title)
    private val bannerContainerProperty = viewPropertyFromFactory<View>(R.id.banner_container)
    private val bannerTextProperty = viewPropertyFromFactory<TextView>(R.id.banner_text)
    private val bannerArrowProperty = viewPropertyFromFactory<View>(R.id.ic_arrow)
    private val cabButtonProperty = viewPropertyFromFactory<HomeOptionButton>(R.id.cab_option)
    private val synoviaButtonProperty = viewPropertyFromFactory<HomeOptionButton>(R.id.synovia_option)

    /**
     * Each emission advances the banner rotation by one step; the pipeline in detach() also runs
     * one step at subscription without any emission.
     */
    val nextBannerTrigger = PublishSubject.create<Unit>()
    /**
     * Holds the banner to show next; it starts as an empty Optional and is refilled with the first
     * banner of each new list and with the successor after each rotation step.
     */
    private val bannerSubject = BehaviorSubject.createDefault(Optional<HomeBanner>(null))
    /**
     * Last list received from adBanner, used only to find the successor of the banner just shown.
     */
    private var banners: List<HomeBanner> = emptyList()
    /**
     * Banner currently on screen; it stays null until the rotation delivers one, so banner clicks
     * before that do nothing.
     */
    private var currentBanner: HomeBanner? = null

    val menuContainer: FrameLayout by menuContainerProperty
    val myLocationButtonContainer: FrameLayout by myLocationButtonContainerProperty
    private val container: ViewGroup by containerProperty
    private val golfContainer: View by golfContainerProperty
    private val privateContainer: View by privateContainerProperty
    private val airContainer: View by airContainerProperty
    private val tripUpcoming: TextView by tripUpcomingProperty
    val title: TextView by titleProperty
    private val tripTitle: TextView by tripTitleProperty
    private val bannerContainer: View by bannerContainerProperty
    private val bannerText: TextView by bannerTextProperty
    private val bannerArrow: View by bannerArrowProperty
    private val cabButton: HomeOptionButton by cabButtonProperty
    private val synoviaButton: HomeOptionButton by synoviaButtonProperty

    /**
     * Evaluated on every access through interactable, so the listener may change or be null; each
     * click handler uses ?. and drops the event when it is null.
     */
    lateinit var interactableDelegate: () -> HomeViewListener?
    lateinit var presenter: TimeFormatter
    lateinit var resourceProvider: RideTypeIconMapper

    val interactable: HomeViewListener?
        get() = interactableDelegate()

    /**
     * Fades the title in over 200 ms and slides it up 4 dp over 600 ms, after a delay of 200 ms if
     * animateOnce is true or 800 ms otherwise. Only when animateOnce is false does the end of the
     * slide (800 + 600 = 1400 ms) subscribe to greetingText and pass each new greeting to
     * baseAnimateGreeting.
     */
    fun animateTitleIn(animateOnce: Boolean) {
        val set1 = AnimatorSet()
        set1.playTogether(
                ObjectAnimator.ofFloat(title, View.ALPHA, 0f, 1f).apply {
                    startDelay = if (animateOnce) 200 else 800
                    duration = 200
                },
                ObjectAnimator.ofFloat(title, View.TRANSLATION_Y, context.dpToFloatPx(4f), 0f).apply {
                    startDelay = if (animateOnce) 200 else 800
                    duration = 600
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // The isAttachedToWindow check skips the subscription if the view left
                            // the window while the animation ran.
                            if (!animateOnce && isAttachedToWindow) {
                                presenter.presenting.greetingText
                                        .distinctUntilChanged()
                                        .observeOnMainEagerFirst()
                                        .untilDetachObservable(this@HomeView)
                                        .subscribeBy {
                                            baseAnimateGreeting(it)
                                        }
                            }
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationStart(animator: Animator) {
                        }
                    })
                }
        )
        set1.start()
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor no binding, listener notification or animation happens.
        if (isInEditMode) return

        // This must run before detach(), which reads binding.synoviaComingSoon. Reading the lateinit
        // property earlier throws.
        binding = HomeViewBinding.bind(this)

        // Passes this view on only after binding has been assigned.
        ListenerRegistry.notifyListeners(this)

        animateTitleIn(false)

        // Scales only X from 0 to 1, pivoting on the right edge (1f) and the vertical center
        // (0.5f), so the banner grows leftward; it runs from 1000 to 1300 ms.
        val scaleAnimation = ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            startOffset = 1000
            duration = 300
            interpolator = PathInterpolator(0.7f, 0.0f, 0.0f, 1.0f)
        }
        bannerContainer.startAnimation(scaleAnimation)

        // Entrance timeline in ms: container fades and rises 40 dp over 0 to 500, trip title fades
        // in over 400 to 600, both option buttons over 500 to 800, banner arrow over 1000 to 1300.
        val set1 = AnimatorSet()
        set1.playTogether(
                ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f).apply {
                    duration = 500
                },
                ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, container.y + context.dpToPixels(40), container.y).apply {
                    duration = 500
                },
                ObjectAnimator.ofFloat(cabButton, View.ALPHA, 0f, 1f).apply {
                    startDelay = 500
                    duration = 300
                },
                ObjectAnimator.ofFloat(synoviaButton, View.ALPHA, 0f, 1f).apply {
                    startDelay = 500
                    duration = 300
                },
                ObjectAnimator.ofFloat(tripTitle, View.ALPHA, 0f, 1f).apply {
                    startDelay = 400
                    duration = 200
                },
                ObjectAnimator.ofFloat(bannerArrow, View.ALPHA, 0f, 1f).apply {
                    startDelay = 1000
                    duration = 300
                }
        )
        set1.start()
    }

    /**
     * Creates every subscription of this view, each tied to it through untilDetachObservable.
     */
    override fun detach() {
        addPaddingForStatusBar()

        cabButton.clicks(AnalyticsEvent.HOME_CAB)
                .untilDetachObservable(this)
                .subscribeBy { interactable?.showLoading() }
        synoviaButton.clicks(AnalyticsEvent.HOME_SYNOVIA)
                .untilDetachObservable(this)
                .subscribeBy { interactable?.showRideOptions() }
        // combineLatest emits only once both containers have reported a size, then on every later
        // change of either; the handler reads the live bottom and height rather than the emitted
        // values.
        Observables.combineLatest(
                menuContainer.sizeChanges(),
                container.sizeChanges()
        )
                .untilDetachObservable(this)
                .subscribeBy {
                    interactable?.showRideTime(menuContainer.bottom, container.height)
                }

        airContainer.throttledClicks(AnalyticsEvent.HOME_AIR)
                .untilDetachObservable(this)
                .subscribeBy {
                    interactable?.hideLoading()
                }
        privateContainer.throttledClicks(AnalyticsEvent.HOME_PRIVATE)
                .untilDetachObservable(this)
                .subscribeBy {
                    interactable?.hideBanner()
                }
        golfContainer.throttledClicks(AnalyticsEvent.HOME_GOLF)
                .untilDetachObservable(this)
                .subscribeBy {
                    interactable?.hideRideOptions()
                }
        tripUpcoming.throttledClicks(AnalyticsEvent.HOME_TRIP_LIST)
                .untilDetachObservable(this)
                .subscribeBy {
                    interactable?.showError()
                }
        bannerContainer.throttledClicks(AnalyticsEvent.HOME_BANNER)
                .untilDetachObservable(this)
                .subscribeBy {
                    // Clicks before the first banner arrives are ignored because currentBanner is
                    // still null.
                    currentBanner?.let { banner ->
                        interactable?.showBanner(banner)
                    }
                }

        presenter.presenting.showRecenter
                .observeOnMain()
                .untilDetachObservable(this)
                .subscribeBy {
                    myLocationButtonContainer.setVisibleOrInvisible(it)
                }
        // Hides the banner row entirely (gone) when the list is empty and shows it otherwise.
        presenter.presenting.adBanner
                .distinctUntilChanged()
                .map(NonEmptyListFilter)
                .observeOnMain()
                .untilDetachObservable(this)
                .subscribeBy {
                    bannerContainer.setVisibleOrGone(it)
                }

        // A second subscription to the same stream stores the list and resets the next banner to
        // its first item, so a new list restarts the rotation from the top; an empty list pushes
        // an empty Optional.
        presenter.presenting.adBanner
                .distinctUntilChanged()
                .observeOnMain()
                .untilDetachObservable(this)
                .subscribeBy {
                    banners = it
                    bannerSubject.onNext(Optional(it.firstOrNull()))
                }

        // Each step builds a fresh HomeBannerSource over bannerSubject and takes only its first
        // emission.
        nextBannerTrigger.startWithItem(Unit)
                .flatMapSingle {
                    Observable.create(HomeBannerSource(bannerSubject.hide())).firstOrError()
                }
                .observeOnMain()
                .untilDetachObservable(this)
                .subscribeBy {
                    currentBanner = it
                    // With three banners, index 2 gives (2 + 1) % 3 = 0, which wraps to the first.
                    // If the banner is no longer in the list, indexOf returns -1 and the result is
                    // index 0; with one banner or none, the next value is an empty Optional.
                    val currentIndex = banners.indexOf(it)
                    val nextBanner = if (banners.size > 1) banners.getOrNull((currentIndex + 1) % banners.size) else null
                    bannerSubject.onNext(Optional(nextBanner))

                    // Empty text means nothing has been shown yet; the 1300 ms delay equals the
                    // 1000 ms offset plus 300 ms of the banner scale animation started in
                    // onFinishInflate.
                    if (bannerText.text.isNullOrEmpty()) {
                        this@HomeView.postDelayed(HomeBannerRunnable(this, it), 1300)
                    } else {
                        // Otherwise the old text fades out over 300 ms while sliding up 25 dp over
                        // 500 ms, and BannerShowListener receives the new banner.
                        val bannerHideSet = AnimatorSet()
                        val fadeAnimator = ObjectAnimator.ofFloat(bannerText, View.ALPHA, 1f, 0f).apply {
                            duration = 300
                            addListener(BannerShowListener(this@HomeView, it))
                        }
                        val slideAnimator = ObjectAnimator.ofFloat(bannerText, TRANSLATION_Y, 0f, -context.dpToFloatPx(25f)).apply {
                            duration = 500
                        }
                        bannerHideSet.playTogether(
                            fadeAnimator,
                            slideAnimator
                        )
                        bannerHideSet.start()
                    }
                }

        presenter.presenting.activeTripCount
                .distinctUntilChanged()
                .observeOnMainEagerFirst()
                .untilDetachObservable(this)
                .subscribeBy {
                    // Any count above zero shows the upcoming string with the count; zero shows
                    // the bookings string.
                    tripUpcoming.text =
                            if (it > 0) context.getString(R.string.home_trip_upcoming, it)
                            else context.getString(R.string.home_trip_my_bookings)
                }
        presenter.presenting.userName
                .distinctUntilChanged()
                .observeOnMainEagerFirst()
                .untilDetachObservable(this)
                .subscribeBy { userName ->
                    title.text = context.getString(R.string.home_greeting, userName)
                }

        // The unwrapped value is used as a Boolean: true flattens and disables the button and
        // shows the coming-soon label, and false restores a 4 dp elevation.
        presenter.prefs.synoviaComingSoonPopupBody
                .observe()
                .map(OptionalUnwrapper)
                .observeOnMainEagerFirst()
                .untilDetachObservable(this)
                .subscribeBy { disabled ->
                    synoviaButton.elevation = if (disabled) 0f else context.dpToFloatPx(4f)
                    synoviaButton.disabled = disabled
                    binding.synoviaComingSoon.setVisibleOrGone(disabled)
                }
    }

    /**
     * Assigned in onFinishInflate and read in detach(); it stays unset in edit mode.
     */
    private lateinit var binding: HomeViewBinding

    /**
     * Waits 2400 ms, then fades the title out over 200 ms and slides it up 4 dp over 600 ms; both
     * listeners receive the new greeting. Each distinct greetingText emission starts another such
     * set.
     */
    fun baseAnimateGreeting(greeting: String) {
        val set = AnimatorSet()
        set.startDelay = 2400
        set.playTogether(
                ObjectAnimator.ofFloat(title, View.ALPHA, 1f, 0f).apply {
                    duration = 200
                    addListener(SubtitleResetListener(this@HomeView, greeting))
                },
                ObjectAnimator.ofFloat(title, View.TRANSLATION_Y, 0f, -context.dpToFloatPx(4f)).apply {
                    duration = 600
                    addListener(HomeVisibilityListener(this@HomeView, greeting))
                }
        )
        set.start()
    }

    /**
     * Fades the formatted title in over 300 ms while sliding it from 5 dp to 0 over 500 ms;
     * HomeShowDelayListener is attached to the whole set, not to one animator.
     */
    fun showBanner(it: HomeBanner) {
        bannerText.setText(BoldTextFormatter.formatBold(context, it.title))

        val set = AnimatorSet()
        set.playTogether(
                ObjectAnimator.ofFloat(bannerText, View.ALPHA, 0f, 1f).apply {
                    duration = 300
                },
                ObjectAnimator.ofFloat(bannerText, View.TRANSLATION_Y, context.dpToFloatPx(5f), 0f).apply {
                    duration = 500
                }
        )
        set.addListener(HomeShowDelayListener(this))
        set.start()
    }

}
