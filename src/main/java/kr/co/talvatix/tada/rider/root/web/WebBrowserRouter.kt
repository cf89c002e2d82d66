package kr.co.talvatix.tada.rider.root.web

import app.core.StatusBarColor
import app.countrycode.selector.CountryCodeSelectorBuilder
import app.coupon.management.CouponManagementBuilder
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import lib.ribs.router.holder.RouterHolder as AttachInfo
import app.welnelia.WelneLiaBuilder
import app.webbrowser.di.WebBrowserBuilder.WebBrowserComponent
import app.webbrowser.di.WebBrowserPresenter
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter
import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaRouter

/**
 * Screen router for the web browser. Every child builder below is built from this router's
 * component.
 */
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

    // No dedicated status bar color for this screen.
    override fun statusBarColor(): StatusBarColor? = null

    /**
     * Builders are created once per router instance, when the router is constructed.
     */
    val couponManagementBuilder = CouponManagementBuilder(component)

    val welneLiaBuilder = WelneLiaBuilder(component)

    val countryCodeSelectorBuilder = CountryCodeSelectorBuilder(component)

    val paymentOptionSelectorBuilder = PaymentOptionSelectorBuilder(component)

    val businessPaymentProfileVerificationBuilder = BusinessPaymentProfileVerificationBuilder(component)

    /**
     * Each holder starts with a null router. The holders are var, so a whole holder can be
     * replaced.
     */
    var welneLiaRouterHolder = AttachInfo<WelneLiaRouter?>(null)

    var paymentOptionSelectorAttachInfo = AttachInfo<PaymentOptionSelectorRouter?>(null)

    var businessPaymentProfileVerificationHolder = AttachInfo<BusinessPaymentProfileVerificationRouter?>(null)

    fun attachPaymentOptionSelector() {
        // Does nothing while the holder's router is null. Otherwise it attaches that router as a
        // child.
        paymentOptionSelectorAttachInfo.router?.let(::attachChild)
    }
}
