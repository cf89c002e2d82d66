package app.webbrowser.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.countrycode.selector.CountryCodeSelectorBuilder
import app.coupon.management.CouponManagementBuilder
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import app.welnelia.WelneLiaBuilder
import com.uber.rib.core.ViewBuilder
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.web.WebBrowserRouter
import kr.co.talvatix.tada.rider.root.web.WebBrowserView

/**
 * Builds the in-app web browser screen. Its view is inflated with the parent's activity and is added
 * by the screen stack when the router is attached.
 */
class WebBrowserBuilder(dependency: WebBrowserDependency) :
    ViewBuilder<WebBrowserView, WebBrowserRouter, WebBrowserBuilder.WebBrowserDependency>(dependency) {

    fun build(initParams: InitParams): WebBrowserRouter {
        val view = inflateView(LayoutInflater.from(dependency.activity), null)
        val interactor = WebBrowserPresenter()
        // The presenter reads the interactor's subjects, so both see the same page request and events.
        val presenter = WebBrowserPresenter2(interactor.subjects)
        view.presenter = presenter
        view.interactableDelegate = interactor::getIfActive
        val component = WebBrowserComponent2(
            RiderApplication.appComponent(), dependency, interactor, presenter, view, initParams
        )
        component.injectView(view)
        component.injectBrowserPresenter(presenter)
        return component.routerProvider.get()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): WebBrowserView =
        inflater.inflate(R.layout.web_browser_view, parentViewGroup, false) as WebBrowserView

    /** The page to open; [fixedTitle] replaces the page's own title, [isTrip] asks before closing. */
    data class InitParams(
        val request: WebRequest,
        val fixedTitle: String? = null,
        val isTrip: Boolean = false
    )

    /**
     * What the web browser needs from its parent. The named calls below are the forms the component
     * uses for the parent's values.
     */
    interface WebBrowserDependency : MapViewDependencies {
        val eximbayListener: WebBrowserPresenter.EximbayListener

        fun mapLifecycleBinder() = routeSource
        fun screenStackNavigator() = markerStyle
        fun alertDialogFactory() = placeRepository
        fun callback() = preferences
        fun loadingController() = cameraController
        fun apiErrorHandler() = locationPolicy
        fun screenStackContract() = stateHolder
        fun keyboardHeightProvider() = notificationRouter
        fun permissionRequester() = navigator
        fun activityResultHelper() = settings
        fun settingsResolver() = trackingRegistry
        fun viewDetacher() = deviceInfo
        fun lifecycleEvents() = eventStream
        fun activityRef() = sessionManager
        fun lifecycleEventSource() = imageLoader
    }

    /** Serves the web browser's children: each gets back a listener on this screen's interactor. */
    interface WebBrowserComponent : ActionableRouter, WebBrowserDependency,
        CouponManagementBuilder.ParentComponent,
        WelneLiaBuilder.ParentComponent,
        CountryCodeSelectorBuilder.Dependency,
        PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency,
        BusinessPaymentProfileVerificationBuilder.Dependency
}
