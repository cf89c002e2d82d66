/*
 * On a row click, rebuilds the adapter's whole list so every company sharing the clicked id is
 * selected and the rest are not, then rebinds all rows.
 */
package app.payment.companyselector

import android.view.View

class CompanyClickListener(private val adapter: CompanyAdapter, private val item: CompanyAdapter.CompanyItem) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.companyItems = adapter.companyItems
                .map { (company, _) ->
                    CompanyAdapter.CompanyItem(
                        company = company,
                        isSelected = company.id == item.company.id
                    )
                }
        adapter.notifyDataSetChanged()
    }
}
