package app.home

import kr.co.talvatix.tada.model.server.UserGetUserStatusResult
import kr.co.talvatix.tada.rider.root.main.home.HomeView

/**
 * Holds one banner and its view so that showing the banner can be posted to run later.
 */
class HomeBannerRunnable(val outer: HomeView, val banner: UserGetUserStatusResult.HomeBanner) : Runnable {

    override fun run() {
        outer.showBanner(banner)
    }
}
