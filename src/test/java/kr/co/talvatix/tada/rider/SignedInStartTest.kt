package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.main.home.HomeView
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rider who signed up (SignedInRider) starts the app: root attaches Main, which shows home; the home's menu
 * button then opens the drawer menu.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    @Test
    fun signedInStartShowsMainWithHome() {
        SignedInRider.signUp()
        assertNotNull(RiderApplication.appComponent().riderCrypto().accessTokenPref.get())
        val (activity, main) = SignedInRider.start()
        val root = activity.screenStackRouter.rootRouterHolder.value as RootRouter
        assertNull(root.loggedOutAttachInfo.router)
        assertNotNull(main)
        assertTrue(main!!.interactor.isAttached())
        val home = main.homeRouter.router
        assertNotNull(home)
        assertTrue(home!!.interactor.isAttached())
        assertTrue(home.view is HomeView && home.view.isShown)
        assertTrue(main.view.mapView.isShown)

        // One tap on the home's menu button opens the drawer with the menu in it.
        val menu = main.menuRouter.router
        assertNotNull(menu)
        assertTrue(menu!!.interactor.isAttached())
        assertFalse(main.view.isDrawerOpen(main.view.menuContainer))
        SignedInRider.find(home.view, MenuButtonView::class.java)!!.performClick()
        SignedInRider.frames(activity)
        assertTrue(main.view.isDrawerOpen(main.view.menuContainer))
        assertTrue(menu.view.isShown)
    }
}
