/*
 * Builds and attaches the child screens reached from the menu. Six builders are made once from the
 * menu's dependency component. Each open method asks one of them for a child router built on this
 * router's view group, then attaches it through the overridden attachChild so every child gets the
 * right-slide transition. The method then hands the router back to its caller.
 */
package kr.co.talvatix.tada.rider.root.main.menu

import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import app.rider.menu.MenuBuilder
import app.rider.menu.MenuInteractor
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import app.coupon.management.CouponManagementBuilder
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementRouter
import app.invitation.InvitationBuilder
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileRouter
import app.profile.ProfileViewBuilder
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouter
import app.ridehistory.di.RideHistoryViewInflater
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsRouter
import app.settings.SettingsViewBuilder
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementRouter
import f.a.a.a.a.a.a.a.payment.management.di.PaymentManagementViewBuilder
import app.webbrowser.di.WebRequest
import app.screen.transition.anim.RightSlideTransitions
import com.uber.rib.core.Router
import kr.co.talvatix.libs.android.rib.ViewGroupHolder
import lib.ribs.router.holder.RouterHolder

/**
 * Routes menu entries to child screens. Every child is built with viewGroupHolder.viewGroup and
 * attached to that same viewGroupHolder, so all menu screens share one container.
 */
class MenuRouter(
    view: MenuView,
    interactor: MenuInteractor,
    component: MenuBuilder.MenuDependencies
) : VCNCViewRouter<MenuView, MenuInteractor, MenuBuilder.MenuDependencies>(
    view,
    interactor,
    component,
    false
) {

    /**
     * Each builder is made once per MenuRouter from the same component, and every call to its open
     * method reuses it to create a new child router.
     */
    private val profileBuilder = ProfileViewBuilder(component)
    private val rideHistoryBuilder = RideHistoryViewInflater(component)
    private val couponManagementBuilder = CouponManagementBuilder(component)
    private val settingsBuilder = SettingsViewBuilder(component)
    private val paymentManagementBuilder = PaymentManagementViewBuilder(component)
    private val invitationBuilder = InvitationBuilder(component)

    /**
     * The menu's screens go on the screen stack over the main screen (sliding in from the right), not into the
     * drawer's container, which closes as they open.
     */
    override fun <R : Router<*, *>> attachChild(child: R, container: ViewGroupHolder): RouterHolder<R> =
        attachChild(child, container, RightSlideTransitions())

    /**
     * The child is built before it is attached, because it must exist with the shared view group
     * as its parent view before it can be routed; returning it lets the caller keep or detach it.
     */
    fun openProfile(): ProfileRouter {
        return profileBuilder.build(viewGroupHolder.viewGroup)
            .also {
                // This two-argument call resolves to the override above, so this child slides in
                // from the right like every other menu screen.
                attachChild(
                    it,
                    viewGroupHolder
                )
            }
    }

    fun openRideHistory(): RideHistoryRouter {
        return rideHistoryBuilder.build(viewGroupHolder.viewGroup)
            .also {
                attachChild(
                    it,
                    viewGroupHolder
                )
            }
    }

    fun openSettings(): SettingsRouter {
        return settingsBuilder.build(viewGroupHolder.viewGroup)
            .also {
                attachChild(
                    it,
                    viewGroupHolder
                )
            }
    }

    /**
     * The caller's list parameters and the isSelectable flag go to the child through
     * CouponManagementBuilder.InitParams.
     */
    fun openCouponManagement(
        params: UserListCouponsParams,
        isSelectable: Boolean,
        selectedCouponId: String?
    ): CouponManagementRouter {
        return couponManagementBuilder.build(
            viewGroupHolder.viewGroup,
            CouponManagementBuilder.InitParams(params, isSelectable, null)
        ).also {
            attachChild(
                it,
                viewGroupHolder
            )
        }
    }

    /**
     * The caller's web request is wrapped in InvitationBuilder.InitParams, so the invitation
     * screen gets exactly what the caller passes.
     */
    fun openInvitation(request: WebRequest): InvitationRouter {
        return invitationBuilder
            .build(viewGroupHolder.viewGroup, InvitationBuilder.InitParams(request))
            .also {
                attachChild(
                    it,
                    viewGroupHolder
                )
            }
    }

    fun openPaymentManagement(): PaymentManagementRouter {
        // PaymentManagementViewBuilder.Singleton is passed as the init argument, so this entry
        // takes no input from the caller, unlike the coupon and invitation entries.
        return paymentManagementBuilder.build(viewGroupHolder.viewGroup, PaymentManagementViewBuilder.Singleton)
            .also {
                attachChild(
                    it,
                    viewGroupHolder
                )
            }
    }
}
