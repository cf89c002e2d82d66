/*
 * A screen that lists coupons, takes a coupon code and offers apply and load-more buttons. All
 * wiring happens in detach(), which reads presenter.savedKey, presenter.initParams and the three
 * presenter.presenting streams. It forwards clicks and list selections to interactable, which is
 * re-resolved through interactableDelegate on every access; when that yields null, the forwarded
 * call is skipped. Every subscription is bound with untilDetachObservable(this), and both lateinit
 * properties must be assigned before detach() runs.
 */
package kr.co.talvatix.tada.rider.root.main.menu.coupon_management

import android.content.Context
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.management.CouponCodeMapper
import app.coupon.management.CouponManagementAdapter
import app.coupon.management.CouponManagementContract
import app.coupon.management.CouponManagementModel
import app.coupon.management.ViewStateFactory
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import app.text.span.BulletSpan
import app.util.addPaddingForStatusBar
import app.util.dpToIntPx
import app.util.dpToPx
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.throttledClicks
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.core.Observable
import kotlin.math.min
import kr.co.talvatix.libs.android.view.FocusEaterView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaEditText
import kr.co.talvatix.tada.widget.TadaTextView
import kr.co.talvatix.tada.widget.TadaToolbar

class CouponManagementView(context: Context,
                           attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {

    private val focusEater: FocusEaterView by viewPropertyFromFactory(R.id.focus_eater)
    private val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)
    private val codeInputView: TadaEditText by viewPropertyFromFactory(R.id.coupon_input)
    private val addButton: TadaTextView by viewPropertyFromFactory(R.id.btn_add)
    private val applyButton: TadaButton by viewPropertyFromFactory(R.id.apply_btn)
    private val couponListView: RecyclerView by viewPropertyFromFactory(R.id.my_coupon_list)
    private val noticeView: TextView by viewPropertyFromFactory(R.id.coupon_notice)
    /**
     * Built on first access, which is in detach(); its couponSelections stream and its
     * isSelectable flag are both used there.
     */
    private val couponListAdapter: CouponManagementAdapter by lazy(ViewStateFactory(this))
    private val loadMoreButton: View by viewPropertyFromFactory(R.id.load_more)

    /**
     * lateinit, so reading presenter or interactableDelegate before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CouponManagementModel
    lateinit var interactableDelegate: () -> CouponManagementContract?

    val interactable: CouponManagementContract?
        get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor preview, setup stops here, so ListenerRegistry is not notified.
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        // setup recyclerview
        couponListView.layoutManager = LinearLayoutManager(context)
        couponListView.adapter = couponListAdapter

        // setup notice
        noticeView.text = context.getString(R.string.coupon_management_notice)
                .split("\n")
                .map { string ->
                    SpannableStringBuilder(string).apply {
                        // Each line of the notice gets its own bullet span covering exactly that
                        // line; e.g. "A\nB" becomes two bulleted pieces, "A" and "B".
                        setSpan(
                            BulletSpan(
                                (context.dpToIntPx(10)), ContextCompat.getColor(context, R.color.gray500),
                                context.dpToPx(1.5f)
                            ),
                            0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The newline is appended after the span is set, and
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps it outside the bullet span.
                        append("\n")
                    }
                }
                .let {
                    // trim() drops the trailing newline left after the last line.
                    TextUtils.concat(*it.toTypedArray()).trim()
                }

        // prefill the code input with the presenter's saved code
        presenter
                .savedKey
                ?.let { codeInputView.setText(it) }

        addPaddingForStatusBar()


        // Only wired when the toolbar exposes a navigate-up button.
        toolbar.navigateUpButton?.setOnClickListener {
            interactable?.hideCoupons()
        }

        // AllCaps upper-cases typed or pasted codes, so the value sent to showMessage is upper
        // case.
        codeInputView.filters = arrayOf(InputFilter.AllCaps())

        // An empty or null input maps to "" and is filtered out, so a blank code produces no
        // message.
        addButton
                .throttledClicks(AnalyticsEvent.COUPON_ADD)
                .map { codeInputView.text?.toString() ?: "" }
                .filter { it.isNotEmpty() }
                .untilDetachObservable(this)
                .subscribe {
                    // Focus is moved off the input before it is cleared and the code is forwarded.
                    focusEater.eatFocusIn(this)
                    codeInputView.setText(null)
                    interactable?.showMessage(it)
                }


        couponListAdapter
                .couponSelections
                .observeOnMain()
                .untilDetachObservable(this)
                .subscribe {
                    interactable?.showCoupon(it.value)
                }

        // combineLatest emits only once all three streams have emitted, then again on every change
        // to any of them.
        Observable.combineLatest(
                presenter.presenting.coupons.hide(),
                presenter.presenting.selectedCoupon.map(CouponCodeMapper()),
                presenter.presenting.couponShowLimit.hide()
        ) { coupons, selected, limit -> Triple(coupons, selected, limit) }
                .observeOnMain()
                .untilDetachObservable(this)
                .subscribe { (coupons, selected, limit) ->
                    val hasMoreCoupons = limit.toInt() < coupons.size
                    // The apply button shows only when initParams allows selection and at least
                    // one coupon exists.
                    val selectable: Boolean = presenter.initParams.isSelectable
                    val applyEnabled = selectable && coupons.isNotEmpty()
                    couponListAdapter.apply {
                        // Shows at most limit coupons; e.g. limit 5 with 8 coupons shows 5 and
                        // keeps load-more visible, while limit 5 with 3 coupons shows all 3. A
                        // coupon is marked selected when its id equals selected.value.
                        items = coupons
                                .subList(0, min(limit.toInt(), coupons.size))
                                .map { it to (it.id == selected.value) }
                                .map { (coupon, isSelected) ->
                                    CouponManagementAdapter.Item.Coupon(coupon, isSelected = isSelected) as CouponManagementAdapter.Item
                                }
                                .let {
                                    // An empty list becomes a single EmptyItem with no Deselect
                                    // row.
                                    if (it.isEmpty()) {
                                        listOf(CouponManagementAdapter.Item.EmptyItem)
                                    } else {
                                        // Inside apply, this is the adapter, so the adapter's own
                                        // isSelectable decides the Deselect row, not initParams.
                                        if (this.isSelectable) {
                                            // The Deselect row is marked selected when no coupon
                                            // is selected, i.e. selected.value is null.
                                            listOf(CouponManagementAdapter.Item.Deselect(isSelected = selected.value == null)) + it
                                        } else {
                                            it
                                        }
                                    }
                                }
                        // Rebinds the whole list, since items is replaced wholesale.
                        notifyDataSetChanged()
                    }
                    loadMoreButton.setVisibleOrGone(hasMoreCoupons)
                    applyButton.setVisibleOrGone(applyEnabled)
                }

        // Apply clicks are throttled and forwarded as showLoading().
        applyButton
            .throttledClicks(AnalyticsEvent.COUPON_APPLY_COUPON)
            .untilDetachObservable(this)
            .subscribe { interactable?.showLoading() }

        // Load-more clicks are throttled and forwarded as showEmptyState().
        loadMoreButton
            .throttledClicks(AnalyticsEvent.COUPON_LOAD_MORE)
            .untilDetachObservable(this)
            .subscribe { interactable?.showEmptyState() }
    }
}
