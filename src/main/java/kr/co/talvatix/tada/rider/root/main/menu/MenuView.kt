/*
 * Builds the rider's menu screen by binding presenter streams to child views and sending taps to a
 * menu interactor. After inflation the view announces itself to ListenerRegistry. Both presenter
 * and interactableDelegate must be set before detach() runs, since detach() reads them. detach()
 * pads for the status bar, wires click handlers, and renders the user, banner, badges and
 * invitation item, with every subscription going through untilDetachObservable(this) and
 * subscribeWithIgnoredErrors.
 */
package kr.co.talvatix.tada.rider.root.main.menu

import android.util.AttributeSet
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import app.rider.menu.MenuInteractor
import app.rider.menu.MenuPresenter
import app.rx.actions.subscribeWithIgnoredErrors
import app.util.addPaddingForStatusBar
import app.util.clicks
import app.util.clicksWithoutLog
import app.util.formatKoreanNational
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.untilDetachObservable
import app.util.viewOf
import com.bumptech.glide.Glide
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.component.MenuMajorItemView
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class MenuView(context: Context, set: AttributeSet?) : TadaConstraintLayout(context, set), Detachable {

    /**
     * lateinit, so reading it in detach() before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MenuPresenter
    /**
     * Called on every access of interactable rather than cached, so each tap gets whatever
     * interactor the delegate returns at that moment.
     */
    lateinit var interactableDelegate: () -> MenuInteractor?

    private val profileContainer by viewOf<View>(R.id.profile_container)
    private val riderNameTextView by viewOf<TextView>(R.id.name)
    private val phoneNumberTextView by viewOf<TextView>(R.id.phone_number)
    private val bannerView by viewOf<ImageView>(R.id.banner)
    private val noticeItemView by viewOf<MenuMajorItemView>(R.id.item_notice)
    private val paymentItemView by viewOf<View>(R.id.item_payment)
    private val historyItemView by viewOf<View>(R.id.item_history)
    private val couponItemView by viewOf<MenuMajorItemView>(R.id.item_coupon)
    private val invitationItemView by viewOf<MenuMajorItemView>(R.id.item_invitation)
    private val helpItemView by viewOf<View>(R.id.item_help)
    private val settingsItemView by viewOf<View>(R.id.item_settings)

    /**
     * May be null, and every click handler uses a safe call, so a tap does nothing while the
     * delegate returns null.
     */
    val interactable: MenuInteractor?
        get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor preview the method returns here, so ListenerRegistry is not
        // notified.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        addPaddingForStatusBar()

        // Each click stream also takes an AnalyticsEvent, except the banner's, which uses
        // clicksWithoutLog.
        profileContainer.clicks(AnalyticsEvent.MENU_OPEN_PROFILE).untilDetachObservable(this).subscribeWithIgnoredErrors { interactable?.openProfile() }

        // The banner is shown only when the Optional holds a value. When it is empty, Glide is
        // given a null url.
        presenter.banner.observeOnMain().untilDetachObservable(this).subscribeWithIgnoredErrors {
            bannerView.setVisibleOrGone(it.isPresent)
            Glide.with(bannerView)
                    .load(it.orNull?.image?.url)
                    .into(bannerView)
        }

        bannerView.clicksWithoutLog().untilDetachObservable(this).subscribeWithIgnoredErrors { interactable?.openBanner() }

        noticeItemView.clicks(AnalyticsEvent.MENU_OPEN_NOTICE).untilDetachObservable(this).subscribeWithIgnoredErrors { interactable?.openNotice() }
        paymentItemView.clicks(AnalyticsEvent.MENU_OPEN_PAYMENT).untilDetachObservable(this).subscribeWithIgnoredErrors { interactable?.openPayment() }
        historyItemView.clicks(AnalyticsEvent.MENU_OPEN_HISTORY).untilDetachObservable(this).subscribeWithIgnoredErrors { interactable?.openHistory() }
        couponItemView.clicks(AnalyticsEvent.MENU_OPEN_COUPON).untilDetachObservable(this).subscribeWithIgnoredErrors { interactable?.openCoupon() }
        invitationItemView.clicks(AnalyticsEvent.MENU_OPEN_INVITATION).untilDetachObservable(this).subscribeWithIgnoredErrors { interactable?.openInvitation() }
        helpItemView.clicks(AnalyticsEvent.MENU_OPEN_HELP).untilDetachObservable(this).subscribeWithIgnoredErrors { interactable?.openHelp() }
        settingsItemView.clicks(AnalyticsEvent.MENU_OPEN_SETTINGS).untilDetachObservable(this).subscribeWithIgnoredErrors { interactable?.openSettings() }

        presenter.userStream.observeOnMain().untilDetachObservable(this).subscribeWithIgnoredErrors {
            // Names are cut to their first 10 characters, so a 12-character name loses its last 2.
            // A missing user or name shows "**".
            riderNameTextView.text = it.orNull?.name?.take(10)
                    ?: "**"
            // A present number is formatted by formatKoreanNational. A missing user or number
            // falls back to the placeholder string resource.
            phoneNumberTextView.text = it.orNull?.phoneNumber?.let { PhoneNumberUtil.getInstance().formatKoreanNational(it) }
                    ?: context.getString(R.string.common_phone_number_placeholder)
        }

        presenter.shouldShowNoticeBadge.observeOnMain().untilDetachObservable(this).subscribeWithIgnoredErrors { noticeItemView.setShowsNewBadge(it) }

        presenter.shouldShowCouponBadge.observeOnMain().untilDetachObservable(this).subscribeWithIgnoredErrors { couponItemView.setShowsNewBadge(it) }

        // An empty Optional hides the invitation item and clears its subtitle to null. A present
        // one shows the item with its description value as the subtitle.
        presenter.invitationMenuItem.observeOnMain().untilDetachObservable(this).subscribeWithIgnoredErrors {
            invitationItemView.setVisibleOrGone(it.isPresent)
            invitationItemView.subtitleText = it.orNull?.description?.value
        }
    }
}
