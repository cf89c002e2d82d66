/*
 * Connects the country code selector view and interactor to their parent component through a
 * screen router, passing a fixed true flag as the last constructor argument.
 */
package kr.co.talvatix.tada.rider.root.logged_out.country_code_selector

import app.countrycode.selector.CountryCodeSelectorBuilder
import app.countrycode.selector.CountryCodeSelectorInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class CountryCodeSelectorRouter(
    view: CountryCodeSelectorView,
    interactor: CountryCodeSelectorInteractor,
    component: CountryCodeSelectorBuilder.ParentComponent,
) : VCNCScreenRouter<CountryCodeSelectorView, CountryCodeSelectorInteractor,
    CountryCodeSelectorBuilder.ParentComponent>(view, interactor, component, true)
