/*
 * Runs the rider's side menu: it mirrors rider state into per-screen streams for the menu view and
 * turns menu clicks into child screens, web pages or links. On activation, values from the
 * injected RiderState are passed to the sync helpers with the subjects held in Presenting, and
 * each drawer event draws a new random side-menu banner. The view reads those subjects through
 * read-only getters, while click handlers ask the router to attach a child, clear badge flags
 * where relevant and then close the drawer. The menu* methods wrap the same router calls in
 * deferred Singles or Maybes so the opened child's actionable item can be handed back.
 */
package app.rider.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.di.session.RideAnalytics
import app.rib.actionable.ActionableValueHolder
import app.rib.interactor.RibInteractor
import app.rider.api.RiderState
import app.rider.api.WebLinkFactory
import app.coupon.management.CouponManagementPresenter
import app.rider.main.MainInteractor
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
import app.util.observeOnMainMaybe
import app.rx.actions.subscribeWithHandlers
import app.util.untilInactiveObservable
import app.webbrowser.di.WebRequest
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.UserDTO
import kr.co.talvatix.tada.model.UserStatusDTO
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import kr.co.talvatix.tada.rider.root.main.menu.MenuRouter
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementActionableItem
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationActionableItem
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileActionableItem
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryActionableItem
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsActionableItem
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementActionableItem

class MenuInteractor :
    RibInteractor<PresentingState, MenuRouter>(),
    MenuPresenter,
    MenuComponent2 {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var prefs: RiderState

    @Inject
    lateinit var eventLogger: RideAnalytics

    @Inject
    lateinit var webBrowserController: ScreenStackNavigator

    @Inject
    lateinit var urls: WebLinkFactory

    @Inject
    lateinit var menuController: MainInteractor.DrawerController

    /**
     * Implements the coupon listener only to satisfy the type: any call to applyCoupon throws
     * UnsupportedOperationException.
     */
    inner class CouponHandler : CouponManagementPresenter.CouponListener {
        override fun applyCoupon(couponDTO: CouponDTO?): Completable {
            throw UnsupportedOperationException("applyCoupon is never called in MenuInteractor")
        }
    }

    /**
     * Holds the subjects behind the view's streams; being BehaviorSubjects, each replays its
     * latest value to a new subscriber.
     */
    class Presenting {
        val userStream = BehaviorSubject.create<Optional<UserDTO>>()
        val userStatusStream = BehaviorSubject.create<Optional<UserStatusDTO>>()
        val hasPaymentMethod = BehaviorSubject.create<Boolean>()
        val noticeBadgeStream = BehaviorSubject.create<Boolean>()
        val couponBadgeStream = BehaviorSubject.create<Boolean>()
        /**
         * Starts with an empty Optional rather than no value, so onBannerClick always finds an
         * Optional to unwrap even before any banner arrives.
         */
        val bannerStream = BehaviorSubject.createDefault(Optional<UserGetUserStatusResult.SideMenuBanner>(null))
        val invitationMenuItem = BehaviorSubject.create<Optional<UserGetUserStatusResult.MenuItem>>()
    }

    /**
     * Built on first access, so didBecomeActive and the stream getters share one Presenting
     * instance.
     */
    val presenting by lazy { Presenting() }

    /**
     * Single.just(Unit).map defers router.openSettings() until the holder's Single is subscribed,
     * and each subscription attaches the child again; the cast throws ClassCastException if the
     * interactor has another type.
     */
    override fun menuProfile() = ActionableValueHolder(Single.just(Unit).map {
        ActionableValueHolder.Data(ActionableValueHolder.Sentinel, router.openSettings().interactor as SettingsActionableItem)
    }.map { data -> Optional(data) })

    override fun menuItems() = ActionableValueHolder(Single.just(Unit).map {
        ActionableValueHolder.Data(ActionableValueHolder.Sentinel, router.openRideHistory().interactor as RideHistoryActionableItem)
    }.map { data -> Optional(data) })

    override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(savedInstanceState)

        syncOptionalSource(prefs.user, presenting.userStream)
        syncOptionalSource(prefs.userStatus, presenting.userStatusStream)
        val userStatusSource = prefs.userStatus.observe()
        // Forwards userStatus updates only when hasPaymentMethod is non-null, so a status without
        // that field leaves the subject's last Boolean in place; errors and completion pass
        // straight through.
        val hasPaymentMethodSource = Observable.create<Boolean> { emitter ->
            emitter.setDisposable(userStatusSource.subscribeBy(
                onError = { emitter.onError(it) },
                onComplete = { emitter.onComplete() },
                onNext = { element -> element.value?.hasPaymentMethod?.let { emitter.onNext(it) } }
            ))
        }
        syncObservable(hasPaymentMethodSource, presenting.hasPaymentMethod)
        syncSource(prefs.shouldShowNoticeBadge, presenting.noticeBadgeStream)
        syncSource(prefs.shouldShowCouponBadge, presenting.couponBadgeStream)
        syncOptionalSource(prefs.invitationMenuItem, presenting.invitationMenuItem)

        // Each drawer event opens a fresh banner subscription until inactive; empty lists are
        // filtered out, so the current banner stays, and with three banners each event picks one
        // of the three at random.
        menuController.events().untilInactiveObservable(this).subscribeWithHandlers(onNext = {
            prefs.sideMenuBanners.observe()
                .filter { it.isNotEmpty() }
                .map { Optional(it.randomOrNull()) }
                .untilInactiveObservable(this)
                .subscribeWithHandlers(onNext = { presenting.bannerStream.onNext(it) })
        })
    }

    override fun menuDialogs(): ActionableValueHolder<ActionableValueHolder.Sentinel, *> {
        // Without an invitation item shortly after subscription, this never emits
        val invitationItemSource = prefs.invitationMenuItem
            .observe()
            .filter { it.isPresent() }
            .firstOrError()
            .timeout(10, TimeUnit.MILLISECONDS)
            .onErrorResumeNext { Single.never() }
        // Turns the found item into a Maybe: a present item with a null url completes empty, which
        // defaultIfEmpty below turns into Optional(null) instead of opening a child.
        val invitationUrl = Maybe.create<String> { emitter ->
            val disposable = invitationItemSource.subscribeBy(
                onError = { emitter.onError(it) },
                onSuccess = { element ->
                    val url = element.value?.url
                    if (url == null) {
                        emitter.onComplete()
                    } else {
                        emitter.onSuccess(url)
                    }
                }
            )
            emitter.setDisposable(disposable)
        }
        // The router call sits in map after observeOnMainMaybe, so it runs on whatever scheduler
        // that helper switches to.
        return ActionableValueHolder(invitationUrl
            .observeOnMainMaybe()
            .map {
                ActionableValueHolder.Data(ActionableValueHolder.Sentinel, router.openInvitation(WebRequest.RedirectRequest(it)).interactor as InvitationActionableItem)
            }
            .map { data -> Optional(data) }
            .defaultIfEmpty(Optional(null)))
    }

    override fun menuPromotions() = ActionableValueHolder(Single.just(Unit).map {
        ActionableValueHolder.Data(ActionableValueHolder.Sentinel, router.openPaymentManagement().interactor as PaymentManagementActionableItem)
    }.map { data -> Optional(data) })

    override fun menuBanners() = ActionableValueHolder(Single.just(Unit).map {
        ActionableValueHolder.Data(ActionableValueHolder.Sentinel, router.openProfile().interactor as ProfileActionableItem)
    }.map { data -> Optional(data) })

    /**
     * Opens coupon management with a parameter object of ten nulls and false, and reads
     * actionableItem rather than interactor from the result.
     */
    override fun menuDismissals(): ActionableValueHolder<ActionableValueHolder.Sentinel, *> = ActionableValueHolder(Single.just(Unit).map {
        ActionableValueHolder.Data(
            ActionableValueHolder.Sentinel,
            router.openCouponManagement(
                UserListCouponsParams(null, null, null, null, null, null, null, null, null, null, false),
                false,
                null
            ).actionableItem as CouponManagementActionableItem
        )
    }.map { data -> Optional(data) })

    /**
     * Despite its name this attaches the profile child; like the next three handlers, it asks the
     * router first and closes the drawer afterwards.
     */
    override fun showMenu() {
        router.openProfile()
        menuController.close()
    }

    override fun selectItem() {
        router.openRideHistory()
        menuController.close()
    }

    override fun hideMenu() {
        router.openSettings()
        menuController.close()
    }

    override fun openDrawer() {
        router.openPaymentManagement()
        menuController.close()
    }

    /**
     * Reads the banner last pushed by didBecomeActive; with no banner, nothing is logged or
     * launched, but the drawer still closes.
     */
    override fun onBannerClick() {
        val banner = presenting.bannerStream.value?.value
        if (banner != null) {
            val logId = banner.logId?.value
            val analytics: FirebaseAnalytics = eventLogger.firebaseAnalytics
            val bundle = Bundle()
            // A banner without a logId is logged as "not_identified", so the click event always
            // carries a log_id.
            bundle.putString("log_id", logId ?: "not_identified")
            analytics.logEvent("side_menu_banner_click", bundle)
            // Opens the banner's linkUrl with an ACTION_VIEW intent, letting the system choose the
            // handling app.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(banner.linkUrl)
            context.startActivity(intent)
        }
        menuController.close()
    }

    /**
     * Clears the coupon badge flag only after the coupon screen is requested, which updates
     * couponBadgeStream through the sync set up on activation.
     */
    override fun refreshMenu() {
        router.openCouponManagement(
            UserListCouponsParams(null, null, null, null, null, null, null, null, null, null, false),
            false,
            null
        )
        prefs.shouldShowCouponBadge.setValue(false)
        menuController.close()
    }

    /**
     * Opens the notice page with a localized title and then clears the notice badge flag.
     */
    override fun onNoticeClick() {
        webBrowserController.openPage(
            urls.getNoticeUri().toString(),
            context.getString(R.string.notice_title)
        )
        prefs.shouldShowNoticeBadge.setValue(false)
        menuController.close()
    }

    /**
     * Reads the current invitation item synchronously; when the item or its url is null, nothing
     * opens and the drawer stays open.
     */
    override fun reset() {
        prefs.invitationMenuItem.get()?.url?.let {
            router.openInvitation(WebRequest.RedirectRequest(it))
            menuController.close()
        }
    }

    /**
     * Opens the "/help" support page through the screen-stack navigator without closing the
     * drawer.
     */
    override fun dismiss() {
        webBrowserController.openRequest(
            this.urls.supportUrl("/help")
        )
    }

    override val valueStream: Observable<app.lifecycle.ActiveState>
        get() = valueStream()

    /**
     * hide() hands out the subjects as plain Observables so consumers can read but never push
     * values.
     */
    override val banner get() = presenting.bannerStream.hide()
    override val userStream get() = presenting.userStream.hide()
    override val shouldShowNoticeBadge get() = presenting.noticeBadgeStream.hide()
    override val shouldShowCouponBadge get() = presenting.couponBadgeStream.hide()
    override val invitationMenuItem get() = presenting.invitationMenuItem.hide()

    override fun closeDrawer() {
        menuController.close()
    }

    override fun onBackPressed() {
        menuController.close()
    }

    // The menu view's click handlers.
    fun openProfile() = showMenu()
    /**
     * These delegates map view clicks onto the presenter methods above, whose names differ from
     * what they open: openHistory leads to router.openRideHistory() through selectItem.
     */
    fun openHistory() = selectItem()
    fun openSettings() = hideMenu()
    fun openPayment() = openDrawer()
    fun openBanner() = onBannerClick()
    fun openCoupon() = refreshMenu()
    fun openNotice() = onNoticeClick()
    fun openInvitation() = reset()
    fun openHelp() = dismiss()
}
