/*
 * Reacts to the menu button. Once active, it registers itself with the drawer controller and links
 * the stored notice and coupon badge flags to the streams the view reads. A tap opens the drawer.
 */
package app.menu.button

import app.rib.interactor.RibInteractor
import app.rider.api.RiderState
import app.rider.main.MainInteractor.DrawerController
import com.uber.rib.core.Bundle
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonRouter

import io.reactivex.rxjava3.subjects.BehaviorSubject

class MenuButtonInteractor : RibInteractor<MenuButtonPresenter, MenuButtonRouter>(), MenuButtonListener {
    /**
     * View 에 전달할 상태 객체.
     */
    private val presentingLazy = lazy { Presenting() }
    val presenting get() = presentingLazy.value

    /**
     * 상위 RIB에서 제공받을 변수들.
     */
    lateinit var menuController: DrawerController
    /**
     * Both must be set before activation; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: RiderState

    override fun didBecomeActive(savedState: Bundle?) {
        super.didBecomeActive(savedState)

        menuController.attachDrawerRib(this)

        // BehaviorSubject replays its latest value, so a view that subscribes after this still
        // gets the current badge state.
        prefs.shouldShowNoticeBadge.sync(presenting.noticeBadgeStream)
        prefs.shouldShowCouponBadge.sync(presenting.couponBadgeStream)
    }

    override fun onMenuTapped() {
        menuController.openDrawer()
    }

    class Presenting {
        /**
         * 공지 아이콘에 빨간 점을 표시하기 위한 스트림.
         */
        val noticeBadgeStream = BehaviorSubject.create<Boolean>()

        /**
         * 쿠폰 아이콘에 빨간 점을 표시하기 위한 스트림.
         */
        val couponBadgeStream = BehaviorSubject.create<Boolean>()
    }
}
