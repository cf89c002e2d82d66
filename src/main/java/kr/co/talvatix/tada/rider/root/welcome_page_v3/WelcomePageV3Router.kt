package kr.co.talvatix.tada.rider.root.welcome_page_v3

import app.welcome.page.WelcomePresenter
import app.welcome.page.WelcomeViewFactory
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

/**
 * Passes false as the last base-class flag, where WelneLiaRouter passes true.
 */
class WelcomePageV3Router(
    view: WelcomePageV3View,
    presenter: WelcomePresenter,
    component: WelcomeViewFactory.ViewDependencies,
) : VCNCViewRouter<WelcomePageV3View, WelcomePresenter, WelcomeViewFactory.ViewDependencies>(view, presenter, component, false)
