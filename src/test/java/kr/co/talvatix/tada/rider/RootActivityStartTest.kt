package kr.co.talvatix.tada.rider

import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app starts as the manifest declares it (RiderApplication, then RootActivity): the screen stack that
 * ScreenStackBuilder builds attaches the root router, whose interactor becomes active and attaches the first
 * screen (the welcome pages, for a rider who is not signed in) with an active interactor and its view on screen.
 */
@RunWith(RobolectricTestRunner::class)
class RootActivityStartTest {
    @Test
    fun startAttachesRootAndItsFirstScreen() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val root = activity.screenStackRouter.rootRouterHolder.value as RootRouter?
        assertNotNull(root)
        assertTrue(root!!.interactor.isAttached())
        val child = root.children.single()
        assertTrue(child.interactor.isAttached())
        assertNotNull(SignedInRider.find(activity.window.decorView, WelcomePageV3View::class.java))
    }
}
