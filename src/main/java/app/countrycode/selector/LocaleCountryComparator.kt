/*
 * Orders region codes by their country display names in the given language. compareValues compares
 * the strings by plain code-unit order.
 */
package app.countrycode.selector

import java.util.Comparator
import java.util.Locale

internal class LocaleCountryComparator(
        private val languageCode: String
): Comparator<String> {
    override fun compare(country1: String, country2: String): Int {
        val countryName1 = Locale(languageCode, country1).displayCountry
        val countryName2 = Locale(languageCode, country2).displayCountry

        return compareValues(countryName1, countryName2)
    }
}
