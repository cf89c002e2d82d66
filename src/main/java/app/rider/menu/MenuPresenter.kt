/*
 * Declares the menu's contract: parameterless commands for showing, navigating, dismissing and
 * resetting the menu, plus Observable streams that the view renders. RxJava 3 forbids null items,
 * so a missing banner, user or invitation item is emitted as an Optional. The badges are plain
 * Boolean streams.
 */
package app.rider.menu

import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserDTO
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult

interface MenuPresenter {
    fun showMenu()
    fun hideMenu()
    fun selectItem()
    fun openDrawer()
    fun closeDrawer()

    fun refreshMenu()
    fun onBackPressed()

    fun dismiss()
    fun reset()

    fun onBannerClick()
    fun onNoticeClick()

    /** What the menu view shows: banner, user, badges and the invitation item. */
    val banner: Observable<Optional<UserGetUserStatusResult.SideMenuBanner>>
    val userStream: Observable<Optional<UserDTO>>
    val shouldShowNoticeBadge: Observable<Boolean>
    val shouldShowCouponBadge: Observable<Boolean>
    val invitationMenuItem: Observable<Optional<UserGetUserStatusResult.MenuItem>>
}
