/*
 * Builds RootActivity afresh in each test without calling SignedInRider.signUp, so the root starts
 * on the welcome pages. Pushing Unit into the WelcomeAdapter's nextClicks subject stands in for
 * the last page's button. The first test idles the main looper once and checks router attachment
 * directly. The other two tests poll with waitFor and waitUntil, then press Back or up on the
 * logged-out screens.
 */
package kr.co.talvatix.tada.rider

import android.os.Looper
import android.view.View
import app.welcome.page.WelcomeAdapter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorView
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View
import kr.co.talvatix.tada.widget.TadaToolbar
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A rider who is not signed in ends the welcome pages with the last page's button:
 * the welcome RIB goes away and the logged-out flow is attached with its intro screen. The intro's country selector
 * closes with Back and with its up button; Back on the phone number form (after the intro's button) brings the intro back.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeToLoggedOutTest {
    @Test
    fun lastWelcomePageButtonLeadsToLoggedOut() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val root = activity.screenStackRouter.rootRouterHolder.value as RootRouter
        // Kept so its interactor can still be checked after the router is detached.
        val welcomeRouter = root.welcomePageV3AttachInfo.router!!
        val welcome = SignedInRider.find(activity.window.decorView, WelcomePageV3View::class.java)!!
        // The last page's button feeds the adapter's next clicks, which the view hands to the welcome interactor.
        (welcome.binding.pager.adapter as WelcomeAdapter).nextClicks.onNext(Unit)
        // Runs the main-thread work queued by onNext, so the attach and detach changes are visible
        // to the asserts below.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(welcomeRouter.interactor.isAttached())
        val loggedOut = root.loggedOutAttachInfo.router
        assertNotNull(loggedOut)
        assertTrue(loggedOut!!.interactor.isAttached())
        assertNotNull(loggedOut.currentRouter)
        // The cast fails the test if the logged-out flow's first screen is not the intro.
        val intro = loggedOut.currentRouter as IntroRouter
        assertTrue(intro.interactor.isAttached())
    }

    @Test
    fun countrySelectorClosesWithBackAndUp() {
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        // The controller is stored on SignedInRider before its wait helpers are used.
        SignedInRider.controller = controller
        val activity = controller.get()
        val welcome = SignedInRider.find(activity.window.decorView, WelcomePageV3View::class.java)!!
        (welcome.binding.pager.adapter as WelcomeAdapter).nextClicks.onNext(Unit)
        val intro = SignedInRider.waitFor { (activity.screenStackRouter.rootRouterHolder.value as RootRouter).loggedOutAttachInfo.router?.currentRouter as? IntroRouter }.view
        // The same open-and-close check runs twice: first closing with Back, then with the up
        // button of the toolbar in the selector view, which the lambda gets as its argument.
        for (close in listOf<(View) -> Unit>({ activity.onBackPressed() },
                { it.findViewById<TadaToolbar>(R.id.toolbar)!!.navigateUpButton!!.performClick() })) {
            intro.findViewById<View>(R.id.country_code_button)!!.performClick()
            val selector = SignedInRider.waitForShown(CountryCodeSelectorView::class.java)
            SignedInRider.frames(activity)
            close(selector)
            // Passes only when the selector is hidden and the intro is shown again.
            SignedInRider.waitUntil { !selector.isShown && intro.isShown }
        }
    }

    @Test
    fun backFromThePhoneFormReturnsToTheIntro() {
        SignedInRider.controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        val activity = SignedInRider.controller.get()
        (SignedInRider.find(activity.window.decorView, WelcomePageV3View::class.java)!!.binding.pager.adapter as WelcomeAdapter).nextClicks.onNext(Unit)
        val loggedOut = SignedInRider.waitFor { (activity.screenStackRouter.rootRouterHolder.value as RootRouter).loggedOutAttachInfo.router }
        val intro = SignedInRider.waitFor { loggedOut.currentRouter as? IntroRouter }
        intro.view.findViewById<View>(R.id.action_button)!!.performClick()
        // The intro's interactor detaching shows that its button has moved on to the phone number
        // form.
        SignedInRider.waitUntil { !intro.interactor.isAttached() }
        activity.onBackPressed()
        // Back must bring an IntroRouter back whose view is shown.
        SignedInRider.waitUntil { (loggedOut.currentRouter as? IntroRouter)?.view?.isShown == true }
        // Back returned to the intro without finishing the activity.
        assertFalse(activity.isFinishing)
    }
}
