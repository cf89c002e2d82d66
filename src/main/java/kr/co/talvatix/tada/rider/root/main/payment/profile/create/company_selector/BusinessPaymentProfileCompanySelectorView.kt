/*
 * Shows the list of companies to pick from while creating a profile. Once inflated, it announces
 * itself to ListenerRegistry, pads for the status bar and sends the up button to onDismiss. The
 * list adapter and the action button subscription are set up in detach(), and a click reports the
 * selected company to the interactable.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.addPaddingForStatusBar
import app.util.hideKeyboard
import app.util.trackedClicks
import app.util.untilDetachObservable
import app.util.viewProperty
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.payment.companyselector.CompanyAdapter
import app.payment.companyselector.CompanyAdapterProvider
import app.payment.companyselector.CompanySelectInput
import app.payment.companyselector.CompanySelectorPresenter
import app.payment.companyselector.selected
import app.rib.actionable.Detachable
import kr.co.talvatix.tada.R
import app.di.session.AnalyticsEvent
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class BusinessPaymentProfileCompanySelectorView(context: Context, attr: AttributeSet?) :
        TadaConstraintLayout(context, attr), Detachable {

    lateinit var presenter: CompanySelectorPresenter
    lateinit var interactableDelegate: () -> CompanySelectInput?
    val interactable: CompanySelectInput?
        get() = interactableDelegate.invoke()

    private val actionButton by viewProperty<TadaButton>(R.id.action)
    private val toolbar by viewProperty<TadaToolbar>(R.id.toolbar)
    /**
     * lazy takes the provider as its initializer, so the adapter is made on first read, which
     * happens in detach().
     */
    private val companyListAdapter by lazy(CompanyAdapterProvider(this))
    private val companyListView by viewProperty<RecyclerView>(R.id.biz_company_list)

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)

        addPaddingForStatusBar()
        // With no up button, no listener is set. With no interactable, the click only hides the
        // keyboard.
        toolbar.navigateUpButton?.setOnClickListener {
            hideKeyboard()
            interactable?.onDismiss()
        }
    }

    override fun detach() {
        if (isInEditMode) {
            return
        }

        companyListView.layoutManager = LinearLayoutManager(context)
        companyListView.adapter = companyListAdapter

        // Example: items A (unselected) and B (selected) report B; with neither selected, A is
        // reported. When nothing is selected, the list needs at least one item, because the
        // fallback reads index 0.
        actionButton.trackedClicks(AnalyticsEvent.BUSINESS_PAYMENT_PROFILE_CREATE_COMPANY)
                .untilDetachObservable(this)
                .subscribeBy {
                    // Falls back to the first company when none is selected.
                    interactable?.onCompanySelected(
                            companyListAdapter.companyItems.firstOrNull { it.selected }?.company
                                    ?: companyListAdapter.companyItems[0].company)
                }
    }

}
