/*
 * Supplies a new CountryCodeSelectorAdapter on each call, built from the context of the given
 * selector view.
 */
package app.countrycode.selector

import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorView

class AdapterFactory(
    private val view: CountryCodeSelectorView
): () -> CountryCodeSelectorAdapter {
    override fun invoke(): CountryCodeSelectorAdapter {
        return CountryCodeSelectorAdapter(view.context)
    }
}
