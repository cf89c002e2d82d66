/*
 * Interactor for the screen stack. When it becomes active, it builds and attaches the root RIB
 * unless a root router is already attached. It sends back presses to screenStack unless the
 * loading view is showing. The inner ScreenStackNavigator opens web pages by having the router
 * attach a web browser screen. screenStack is lateinit and must be assigned before the first back
 * press.
 */
package app.rider.screenstack.v2

import android.view.View
import app.rib.interactor.RibInteractor
import app.rider.root.RootComponentImpl
import app.rider.root.RootInteractor
import app.webbrowser.di.WebBrowserBuilder
import app.webbrowser.di.WebBrowserPresenter
import app.webbrowser.di.WebRequest
import kr.co.talvatix.tada.model.server.support.ReturnEximbayResponseParams
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.RootView
import kr.co.talvatix.tada.rider.screen_stack.ScreenStackRouter
import app.screen.transition.ScreenStackContract
import app.screen.transition.anim.InstantTransitions

class ScreenStackInteractor : RibInteractor<ScreenStackPresenter, ScreenStackRouter>(), ScreenStackMarker {

    lateinit var screenStack: ScreenStackContract
    /**
     * Created lazily on first access; the builder reads it to construct ScreenStackPresenter.
     */
    val presentingState: PresentingState by lazy { PresentingState() }

    override fun didBecomeActive(event: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(event)

        // When the interactor becomes active again, the launch is skipped while a root router is
        // still attached, so only one root is created.
        if (!router.rootRouterHolder.isAttached()) {
            launchRoot()
        }
    }

    override fun handleBackPress(): Boolean {
        val loadingViewVisible = loadingViewController.loadingView?.visibility == View.VISIBLE
        // A visible loading view consumes the back press, so the stack is not popped underneath
        // it.
        if (loadingViewVisible) {
            return true
        }
        return screenStack.onBackPressed()
    }

    override fun onWillResignActive() {
        super.onWillResignActive()
        loadingViewController.loadingDim.accept(Unit)
    }

    class PresentingState

    private fun launchRoot() {
        val rootBuilder = router.stackBuilder

        // The root view is created against the same view group that the child router is attached
        // to below.
        val rootView = rootBuilder.createView(router.viewGroupHolder.viewGroup()) as RootView
        val rootInteractor = RootInteractor()
        val component = RootComponentImpl(
            RiderApplication.appComponent(),
            rootBuilder.dependency,
            rootInteractor,
            rootView
        )
        val rootRouter = component.routerProvider.get()
        // Storing the returned holder is what makes the check in didBecomeActive skip later
        // launches.
        router.rootRouterHolder = router.attachChild(
            rootRouter, router.viewGroupHolder, InstantTransitions()
        )

    }

    inner class ScreenStackNavigator {

        /** The screen stack this navigator pushes onto. */
        val screenStackInteractor: ScreenStackInteractor get() = this@ScreenStackInteractor

        @JvmOverloads
        fun openUrl(url: String, fixedTitle: String? = null, isTrip: Boolean = false) {
            // A plain URL is wrapped as a GET request.
            router.attachScreen(WebBrowserBuilder.InitParams(WebRequest.GetRequest(url), fixedTitle, isTrip))
        }

        /** Opens a prepared web request, such as a support page posted with the access token. */
        @JvmOverloads
        fun openUrl(request: WebRequest, fixedTitle: String? = null, isTrip: Boolean = false) {
            openRequest(request, fixedTitle, isTrip)
        }

        @JvmOverloads
        fun openRequest(request: WebRequest, fixedTitle: String? = null, isTrip: Boolean = false) {
            router.attachScreen(WebBrowserBuilder.InitParams(request, null, isTrip))
        }
    }

    inner class EximbayResultListener : WebBrowserPresenter.EximbayListener {
        override fun onReturn(response: ReturnEximbayResponseParams) {

        }
    }
}
