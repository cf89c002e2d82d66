/*
 * Routes the child screens that open over the web browser: a payment option selector, business
 * payment profile reverification, a coupon selector, a country code selector and a WelneLia
 * screen. Each child is built from the shared component and attached into viewGroupHolder with a
 * bottom slide transition. The result of attachChild is kept in a holder field for that child. To
 * detach, a method reads the holder's router, detaches it if present, and replaces the holder with
 * an empty one, so a repeated call finds null and does nothing.
 */
package kr.co.talvatix.tada.rider.root.web

import app.countrycode.selector.CountryCodeSelectorBuilder
import app.coupon.management.CouponManagementBuilder
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import lib.ribs.router.holder.RouterHolder as AttachInfo
import app.welnelia.WelneLiaBuilder
import app.screen.transition.anim.BottomSlideTransitions
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import kr.co.talvatix.tada.model.TripDTO
import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorRouter
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementRouter
import app.webbrowser.di.WebBrowserBuilder.WebBrowserComponent
import app.webbrowser.di.WebBrowserPresenter
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter
import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaRouter

class WebBrowserRouter(
    view: WebBrowserView,
    presenter: WebBrowserPresenter,
    component: WebBrowserComponent,
) : VCNCScreenRouter<WebBrowserView, WebBrowserPresenter, WebBrowserComponent>(
        view,
        presenter,
        component,
        true,
    ) {

    /**
     * All five builders take the router's own component, so child screens draw their dependencies
     * from the web browser's scope.
     */
    val couponManagementBuilder = CouponManagementBuilder(component)

    val welneLiaBuilder = WelneLiaBuilder(component)

    val countryCodeSelectorBuilder = CountryCodeSelectorBuilder(component)

    val paymentOptionSelectorBuilder = PaymentOptionSelectorBuilder(component)

    val businessPaymentProfileVerificationBuilder = BusinessPaymentProfileVerificationBuilder(component)

    /**
     * A holder starts with a null router, meaning no child of that kind is attached. Attach
     * methods overwrite the holder with the one returned by attachChild.
     */
    var welneLiaRouterHolder = AttachInfo<WelneLiaRouter?>(null)

    var paymentOptionSelectorAttachInfo = AttachInfo<PaymentOptionSelectorRouter?>(null)

    var businessPaymentProfileVerificationHolder = AttachInfo<BusinessPaymentProfileVerificationRouter?>(null)

    var couponManagementHolder = AttachInfo<CouponManagementRouter?>(null)

    var countryCodeSelectorHolder = AttachInfo<CountryCodeSelectorRouter?>(null)

    /** Closes the payment option selector once the choice went back to the page. */
    fun attachPaymentOptionSelector() {
        // Does nothing while the holder's router is null.
        paymentOptionSelectorAttachInfo.router?.let(::detachChild)
        // Resets to an empty holder so that a repeated call detaches nothing.
        paymentOptionSelectorAttachInfo = AttachInfo(null)
    }

    fun openPaymentOptionSelector(initParams: PaymentOptionSelectorBuilder.InitParams) {
        // This builder's router is made through createRouter rather than build, inside the
        // container from viewGroupHolder. The returned holder is kept so the selector can be
        // detached later.
        paymentOptionSelectorAttachInfo = attachChild(
            paymentOptionSelectorBuilder.createRouter(viewGroupHolder.viewGroup, initParams), viewGroupHolder, BottomSlideTransitions())
    }

    /** Leaves the web browser. */
    fun detachPaymentOptionSelector() {
        // paymentOptionSelectorAttachInfo is left as it is here.
        finish()
    }

    fun attachPaymentVerification(paymentProfile: PaymentProfileDTO) {
        // Always opens in Reverification mode for the given profile.
        businessPaymentProfileVerificationHolder = attachChild(
            businessPaymentProfileVerificationBuilder.build(
                viewGroupHolder.viewGroup, BusinessPaymentProfileVerificationBuilder.InitParams.Reverification(paymentProfile)),
            viewGroupHolder, BottomSlideTransitions())
    }

    fun detachPaymentVerification() {
        // Does nothing when no verification screen is attached, then clears the holder.
        businessPaymentProfileVerificationHolder.router?.let(::detachChild)
        businessPaymentProfileVerificationHolder = AttachInfo(null)
    }

    fun attachCouponSelector(params: UserListCouponsParams, selectedCouponId: String?) {
        // Passes true as the second InitParams argument along with the current selection, which
        // may be null when no coupon is chosen.
        couponManagementHolder = attachChild(
            couponManagementBuilder.build(viewGroupHolder.viewGroup, CouponManagementBuilder.InitParams(params, true, selectedCouponId)),
            viewGroupHolder, BottomSlideTransitions())
    }

    fun attachCountryCodeSelector() {
        // The Singleton init parameter means the selector takes no per-call input.
        countryCodeSelectorHolder = attachChild(
            countryCodeSelectorBuilder.build(viewGroupHolder.viewGroup, CountryCodeSelectorBuilder.Singleton),
            viewGroupHolder, BottomSlideTransitions())
    }

    fun attachWelneLia(trip: TripDTO) {
        // The trip is the only input handed to the WelneLia screen.
        welneLiaRouterHolder = attachChild(
            welneLiaBuilder.build(viewGroupHolder.viewGroup, WelneLiaBuilder.InitParams(trip)), viewGroupHolder, BottomSlideTransitions())
    }

    fun detachWelneLia() {
        // Skips the detach when the holder is empty, then resets it so a later detachWelneLia is a
        // no-op.
        welneLiaRouterHolder.router?.let(::detachChild)
        welneLiaRouterHolder = AttachInfo(null)
    }
}
