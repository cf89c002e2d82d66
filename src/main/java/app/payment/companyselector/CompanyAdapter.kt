/*
 * Shows business companies as selectable rows, with the first one selected at the start. Each bind
 * draws a row's name, check mark and background from companyItems and attaches a
 * CompanyClickListener. That listener replaces companyItems with a new list marking the clicked
 * company and triggers a full rebind. companyItems is thus the state shared between the adapter
 * and its click listeners.
 */
package app.payment.companyselector

import android.view.View
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import app.util.setVisibleOrGone
import app.util.viewHolderProperty
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult.BizCompany
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaTextView

class CompanyAdapter(companyList: List<BizCompany>) : LifecycleViewAdapter<LifecycleViewHolder>() {
    /**
     * Only index 0 starts selected; an empty list gives no rows and no selection.
     */
    var companyItems: List<CompanyItem> = companyList.mapIndexed { index, company ->
        CompanyItem(
            company = company,
            isSelected = index == 0
        )
    }

    override fun getItemCount(): Int {
        return companyItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        val itemView = inflateView(parent, R.layout.biz_company_item)
        return CompanyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Other holder types get only the base bind.
        bind(holder as? CompanyViewHolder ?: return, position)
    }

    private fun bind(holder: CompanyViewHolder, position: Int) {
        val (company, selected) = companyItems[position]
        with(holder) {
            companyNameText.text = company.name
            checkMark.setVisibleOrGone(selected)
            // Background drawables for the selected and unselected item
            itemView.setBackgroundResource(if (selected) 2131230849 else 2131230822)
            // Replaces any listener left from an earlier bind of this row. The item is matched by
            // company id, so it still works after companyItems is swapped.
            itemView.setOnClickListener(CompanyClickListener(this@CompanyAdapter, companyItems[position]))
        }
    }

    inner class CompanyViewHolder(view: View) : LifecycleViewHolder(view) {
        val companyNameText by viewHolderProperty<TadaTextView>(R.id.company_name)
        val checkMark by viewHolderProperty<TadaImageView>(R.id.check_mark)

        init {
            ListenerRegistry.register(this)
        }
    }

    data class CompanyItem(
        val company: BizCompany,
        val isSelected: Boolean
    )
}
