/*
 * Handles the company intro screen's actions by implementing Listener: openHomepage opens the
 * homepage in the screen-stack browser, and close goes through the router. Both lateinit fields
 * must be assigned before openHomepage runs, or reading them throws.
 */
package app.settings.companyintro.di

import android.app.Activity
import app.rib.interactor.RibInteractor
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroRouter

class CompanyIntroInteractor : RibInteractor<CompanyIntroPresenter, CompanyIntroRouter>(), Listener {

    lateinit var activity: Activity
    lateinit var webBrowserController: ScreenStackNavigator

    // region Presenting ---------------------------------------------------------------------------

    class Presenting

    /**
     * Built on first access and then reused.
     */
    val presenting by lazy { Presenting() }

    // endregion

    override fun openHomepage() {
        // The URL and the page title both come from string resources resolved through activity.
        webBrowserController.openUrl(activity.getString(R.string.homepage), activity.getString(R.string.company_intro_homepage_title))
    }

    override fun close() = router.close()
}
