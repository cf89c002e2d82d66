/*
 * Router for the intro screen that ties IntroView to IntroInteractor and builds a
 * CountryCodeSelectorBuilder from the same builder component.
 */
package kr.co.talvatix.tada.rider.root.logged_out.intro

import app.countrycode.selector.CountryCodeSelectorBuilder
import app.intro.IntroBuilder
import app.intro.IntroInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class IntroRouter(view: IntroView, interactor: IntroInteractor, component: IntroBuilder.Builder) : VCNCViewRouter<IntroView, IntroInteractor, IntroBuilder.Builder>(view, interactor, component, false) {

  /**
   * Built once, when the router is created, from the component passed to the constructor.
   */
  val builder = CountryCodeSelectorBuilder(component)

}
