package app.countrycode.selector

/**
 * These are callbacks for the two ways the selector ends: a country is picked, or the selector is
 * dismissed.
 */
interface CountryCodeSelectorListener {
    fun onCountrySelected(country: CountryCodeSelectorAdapter.Item.CountryItem)

    fun onDismiss()
}
