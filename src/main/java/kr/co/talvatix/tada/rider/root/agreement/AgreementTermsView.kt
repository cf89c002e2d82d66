/*
 * Builds a terms-agreement checklist with one group row per term, collapsible detail rows for
 * sub-terms, and an agree-all checkbox. Check state is kept in step across three levels. Agree-all
 * sets every group, and a group sets its detail rows. combineLatest streams then push "all
 * checked" back up from details to group and from groups to agree-all. The ignoreChanges flag
 * keeps those upward writes from cascading back down. Subscriptions are tied to this view through
 * untilDetachObservable, and getCheckedTermsList reads the final selection.
 */
package kr.co.talvatix.tada.rider.root.agreement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.agreement.widget.AgreementItemDetailView
import app.agreement.widget.AgreementItemGroupView
import app.util.checks
import app.util.clicks2
import app.util.clicksWithoutLog
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.TermsEntry
import kr.co.talvatix.tada.widget.TadaCheckBox
import kr.co.talvatix.tada.widget.TadaLinearLayout

class AgreementTermsView(context: Context, attrs: AttributeSet?) :
        TadaLinearLayout(context, attrs) {

    private val agreeAllCheckBox: TadaCheckBox by viewPropertyFromFactory(R.id.agree_all_check)
    private val agreeAllText: TextView by viewPropertyFromFactory(R.id.agree_all_text)
    private val itemContainerView: ViewGroup by viewPropertyFromFactory(R.id.agreement_items_container)
    // Set while check states are synced programmatically, so the change listeners don't propagate them back.
    private var ignoreChanges = false

    /**
     * Each entry holds the term, its group row and its detail rows, or null when the term has no
     * sub-terms. getCheckedTermsList depends on this shape.
     */
    var agreementItemList: MutableList<Triple<TermsEntry, AgreementItemGroupView, MutableList<AgreementItemDetailView>?>> = arrayListOf()

    init {
        View.inflate(context, R.layout.agreement_terms_view, this)
    }

    init {
        ListenerRegistry.notifyListeners(this)
    }

    fun bindTerms(
            termsList: List<TermsEntry>,
            onTermClick: (TermsEntry) -> Unit
    ) {

        // Rows and entries are only appended and never cleared, so each call adds to whatever
        // earlier calls built.
        for (term in termsList) {
            val itemGroupView = AgreementItemGroupView(context).run {
                // The required flag picks which labelled format wraps the term name.
                if (term.required) {
                    titleView.text = context.getString(R.string.utils_terms_required_item, term.name)
                } else {
                    titleView.text = context.getString(R.string.utils_terms_optional_item, term.name)
                }
                this
            }
            itemContainerView.addView(itemGroupView)

            if (term.terms.isNotEmpty()) {
                itemGroupView.arrow.setVisible()
                // A tap on either the arrow or the title toggles the sub-item container open or
                // closed.
                Observable.merge(itemGroupView.arrow.clicksWithoutLog(), itemGroupView.titleView.clicksWithoutLog())
                        .untilDetachObservable(this)
                        .subscribeBy {
                            // doReduced is true while the container is shown, so the tap hides it
                            // and sets scaleY back to 1. Otherwise it shows the container and
                            // flips the arrow with -1.
                            val doReduced = itemGroupView.subItemContainer.isVisible
                            itemGroupView.subItemContainer.setVisibleOrGone(!doReduced)
                            itemGroupView.arrow.scaleY = if (doReduced) 1.0f else -1.0f
                        }
                // Groups start collapsed.
                itemGroupView.subItemContainer.setGone()

                val subItemViews = mutableListOf<AgreementItemDetailView>()
                for (subTerm in term.terms) {
                    val subItemView = AgreementItemDetailView(context).run {
                        if (subTerm.required) {
                            titleView.text = context.getString(R.string.utils_terms_required_item, subTerm.name)
                        } else {
                            titleView.text = context.getString(R.string.utils_terms_optional_item, subTerm.name)
                        }
                        this
                    }
                    itemGroupView.subItemContainer.addView(subItemView)
                    subItemViews.add(subItemView)

                    // Tapping a detail title passes that sub-term to the callback and logs the
                    // link event.
                    subItemView.titleView
                            .clicks2(AnalyticsEvent.AGREEMENT_ITEM_LINK)
                            .untilDetachObservable(this)
                            .subscribeBy { onTermClick(subTerm) }
                }

                // The group becomes checked only when every detail is checked; for example,
                // details true, true, false give false. combineLatest waits until each
                // checkedSubject has emitted at least once.
                Observable.combineLatest(subItemViews.map { it.checkedSubject.hide() }) { values: Array<Any> ->
                    !values.toList().map { it as Boolean }.contains(false)
                }
                        .distinctUntilChanged()
                        .untilDetachObservable(this)
                        .subscribeBy { b ->
                            ignoreChanges = true
                            // Without the flag, the group handler below would respond to this
                            // write. Unchecking one detail would turn the group off, and that
                            // would then uncheck every detail.
                            itemGroupView.isChecked = b
                            ignoreChanges = false
                        }

                // A user change to the group sets every detail row to the same state.
                itemGroupView.observeChecked()
                        .untilDetachObservable(this)
                        .subscribeBy { b ->
                            if (!ignoreChanges) {
                                for (subView in itemGroupView.subItemContainer.children) {
                                    (subView as? AgreementItemDetailView)?.isChecked = b
                                }
                            }
                        }

                agreementItemList.add(Triple(term, itemGroupView, subItemViews))
            } else {
                itemGroupView.arrow.setGone()
                itemGroupView.subItemContainer.setGone()

                // Without sub-terms, tapping the title opens the term itself.
                itemGroupView.titleView
                        .clicks2(AnalyticsEvent.AGREEMENT_ITEM_LINK)
                        .untilDetachObservable(this)
                        .subscribeBy { onTermClick(term) }

                agreementItemList.add(Triple(term, itemGroupView, null))
            }
        }

        // Starts unchecked before its listener is attached.
        agreeAllCheckBox.isChecked = false
        // Checking agree-all sets every group, and each group's handler in turn sets its details.
        agreeAllCheckBox.checks()
                .untilDetachObservable(this)
                .subscribeBy { b ->
                    if (!ignoreChanges) {
                        for (item in agreementItemList) {
                            item.second.isChecked = b
                        }
                    }
                }

        // Tapping the text toggles the checkbox, so the change flows through the checks handler
        // above.
        agreeAllText.clicksWithoutLog()
                .untilDetachObservable(this)
                .subscribeBy {
                    agreeAllCheckBox.toggle()
                }

        Observable.combineLatest(agreementItemList.map { it.second.observeChecked() }) { values: Array<Any> ->
            !values.toList().map { it as Boolean }.contains(false)
        }
                .distinctUntilChanged()
                .untilDetachObservable(this)
                .subscribeBy { b ->
                    ignoreChanges = true
                    // The flag stops the agree-all handler from resetting the groups. Otherwise
                    // unchecking one group would set agree-all to false and then uncheck all the
                    // others.
                    agreeAllCheckBox.isChecked = b
                    ignoreChanges = false
                }
    }

    /**
     * For a term without sub-terms, the term id is added if its group is checked. For a term with
     * sub-terms, only the ids of its checked sub-terms are added, and the group's own state is not
     * reported.
     */
    fun getCheckedTermsList(): List<String> {
        val checkedTermIds = ArrayList<String>()
        for (item in agreementItemList) {
            val term = item.first
            val agreementItemGroupView = item.second
            val agreementItemDetailViewList = item.third

            if (term.terms.isEmpty()) {
                if (agreementItemGroupView.isChecked) {
                    checkedTermIds.add(term.id)
                }
            } else {
                if (agreementItemDetailViewList != null) {
                    checkedTermIds.addAll(agreementItemDetailViewList
                            .filter { it.isChecked }
                            .map { checkedDetailItem ->
                                val index = agreementItemGroupView.subItemContainer.indexOfChild(checkedDetailItem)
                                // This maps a detail row's position in the container to the same
                                // index in term.terms, which holds because the rows were added in
                                // term.terms order. For example, the second child maps to
                                // term.terms[1].
                                term.terms[index].id
                            }
                    )
                }
            }
        }
        return checkedTermIds
    }
}
