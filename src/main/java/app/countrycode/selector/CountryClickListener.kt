/*
 * Passes a tap on one country row to the adapter's tap subject, emitting that row's CountryItem.
 */
package app.countrycode.selector

import android.view.View

internal class CountryClickListener(
        private val adapter: CountryCodeSelectorAdapter,
        private val item: CountryCodeSelectorAdapter.Item.CountryItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemTapSubject.onNext(item)
    }
}
