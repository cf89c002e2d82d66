package app.countrycode.selector

import app.rib.interactor.RibInteractor
import com.uber.rib.core.Bundle
import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorRouter

/**
 * Ends the selector in one of two ways. Choosing a country reports its region code to the
 * listener, then closes through the router. Dismissal only closes.
 */
class CountryCodeSelectorInteractor: RibInteractor<CountryCodeSelectorPresenter, CountryCodeSelectorRouter>(), CountryCodeSelectorListener {

    /**
     * This must be assigned before onCountrySelected runs. Otherwise lateinit access throws.
     */
    internal lateinit var listener: SelectionListener

    val presenting = lazy { CountryCodeSelectorInteractor.PresentingHolder() }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
    }

    /**
     * The listener hears the region code before the router closes.
     */
    override fun onCountrySelected(country: CountryCodeSelectorAdapter.Item.CountryItem) {
        listener.onSelected(country.regionCode)
        router.close()
    }

    override fun onDismiss() {
        router.close()
    }

    class PresentingHolder

    interface SelectionListener {
        fun onSelected(regionCode: String)
    }
}
