package kr.co.talvatix.tada.rider

import android.view.View
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserRegisterCouponParams
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView

/**
 * The main shell's first start: a rider holding the marketing event's welcome coupon sees the server's welcome
 * popup (u/GetTutorialContent) once the first-start steps reach it. Back closes the open drawer (the root hands it on
 * to the main screen), and the app stays.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Test
    fun firstStartShowsTheWelcomeCouponPopup() {
        SignedInRider.signUp()
        // The coupon a sign-up agreeing to the marketing event is given, registered here through the client.
        SignedInRider.api.registerCoupon(UserRegisterCouponParams("WELCOME5000")).blockingGet()
        val alert = SignedInRider.startWithLocation().second
        val popup = SignedInRider.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== alert && it.isShowing } }
        val texts = SignedInRider.texts(popup.window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("가입을 환영합니다", "가입 환영 5,000원 할인 쿠폰이 지급되었습니다.")))
    }

    @Test
    fun unseenNoticeVersionShowsTheBadgeTillTheNoticesAreOpened() {
        SignedInRider.signUp()
        val (_, main) = SignedInRider.start()
        // The server has a notice version this rider has not seen: home's menu button and the menu's notice item show the badge.
        val home = main!!.homeRouter.router!!.view
        SignedInRider.waitUntil { home.findViewById<View>(R.id.menu_badge)!!.isShown }
        SignedInRider.find(home, MenuButtonView::class.java)!!.performClick()
        val notice = SignedInRider.waitFor { main.menuRouter.router!!.view.findViewById<View>(R.id.item_notice)!!.takeIf { it.isShown } }
        assertTrue(notice.findViewById<View>(R.id.new_badge)!!.isShown)
        notice.performClick()
        SignedInRider.waitUntil { notice.findViewById<View>(R.id.new_badge)!!.visibility != View.VISIBLE }
    }

    @Test
    fun backClosesTheOpenDrawer() {
        SignedInRider.signUp()
        val (activity, main) = SignedInRider.start()
        SignedInRider.find(main!!.homeRouter.router!!.view, MenuButtonView::class.java)!!.performClick()
        SignedInRider.waitUntil { main.view.isDrawerOpen(main.view.menuContainer) }
        activity.onBackPressed()
        SignedInRider.waitUntil { !main.view.isDrawerOpen(main.view.menuContainer) }
        assertFalse(activity.isFinishing)
    }
}
