/*
 * Renders payment method rows from the presenter's streams and passes row taps to the listener
 * returned by interactableDelegate. The streams are subscribed in detach(), and the subscriptions
 * end when this view detaches. A new paymentMethods list rebuilds every row, while a selection
 * change only re-binds the existing rows. The private bind extension derives each row's
 * visibility, background, delete button and check icon from initParams.style, the optional filter
 * and selectedId. presenter and interactableDelegate are lateinit, so both must be set before
 * detach() runs.
 */
package kr.co.talvatix.tada.rider.root.main.payment.method.list

import android.content.Context
import android.util.AttributeSet
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.payment.method.list.presenter.PaymentMethodItemView
import app.payment.method.list.presenter.PaymentMethodItemView.BackgroundStyle
import app.payment.method.list.presenter.PaymentMethodListPresenter.ItemVisibilityState
import app.payment.method.list.presenter.PaymentMethodListPresenter.SelectionMode
import app.payment.method.list.presenter.PaymentMethodListListener
import app.payment.method.list.presenter.PaymentMethodListPresenter
import app.payment.method.list.presenter.PaymentMethodNewItemView
import app.payment.method.list.presenter.PresentingHolder
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.clicks2
import app.util.clicksWithoutLog
import app.util.isUsable
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.untilDetachObservable
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.widget.TadaLinearLayout

class PaymentMethodListView(
    context: Context,
    attrs: AttributeSet?
) : TadaLinearLayout(context, attrs), Detachable {

    lateinit var presenter: PresentingHolder
    /**
     * The delegate is called on every access, so the listener can be null; all calls use ?. and
     * the tap is dropped then.
     */
    lateinit var interactableDelegate: () -> PaymentMethodListListener?
    val interactable: PaymentMethodListListener? get() = interactableDelegate.invoke()

    /**
     * Only the selection stream changes this, and bind reads it.
     */
    private var selectedId: String? = null
    private var paymentMethods: List<PaymentMethodDTO> = listOf()
    /**
     * Kept parallel to paymentMethods index by index, because the selection subscription zips the
     * two lists together.
     */
    private var itemViews: List<PaymentMethodItemView> = listOf()

    private fun setSelectedPaymentMethod(paymentMethod: PaymentMethodDTO) {
        interactable?.onMethodSelected(paymentMethod)
    }

    private fun renderPaymentMethods(paymentMethods: List<PaymentMethodDTO>) {
        removeAllViews()
        this.paymentMethods = paymentMethods

        val newItemViews = ArrayList<PaymentMethodItemView>(paymentMethods.size)
        paymentMethods.forEach { paymentMethod ->
            val view = PaymentMethodItemView(context)
            // 삭제 버튼
            view.deleteButton.clicks2(AnalyticsEvent.PAYMENT_METHOD_ITEM_DELETE)
                .untilDetachObservable(this)
                .subscribeBy { interactable?.onDeleteMethod(paymentMethod) }
            // 선택 버튼
            if (presenter.initParams.style == SelectionMode.SELECT) {
                // Row taps select a method only in SELECT mode; in the other modes a tap does
                // nothing.
                view.clicksWithoutLog()
                    .untilDetachObservable(this)
                    .subscribeBy { setSelectedPaymentMethod(paymentMethod) }
            }

            // bind 및 추가
            view.bind(paymentMethod)
            // Every method gets a view, including ones the filter removes; those are hidden with
            // GONE, which keeps itemViews aligned with paymentMethods.
            addView(view)

            newItemViews.add(view)
        }
        itemViews = newItemViews

        // The "new" row is added after the method rows but is not in itemViews, so selection
        // changes never re-bind it.
        if (presenter.initParams.showNewPaymentMethod) {
            addView(PaymentMethodNewItemView(context).apply {
                clicks2(AnalyticsEvent.PAYMENT_METHOD_ITEM_NEW)
                    .untilDetachObservable(this@PaymentMethodListView)
                    .subscribeBy { interactable?.onAddMethod() }
            })
        }
    }

    override fun detach() {
        // 결제 수단 렌더링
        presenter.presenting.paymentMethods.hide()
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeBy {
                renderPaymentMethods(it)
            }

        // 선택한 결제 수단 상테 변경시 반영
        presenter.presenting.selectedPaymentMethodId.hide()
            .distinctUntilChanged()
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeBy {
                // When this value is null, no row whose id is non-null counts as selected.
                selectedId = it.value

                // zip pairs rows with methods and stops at the shorter list.
                itemViews.zip(paymentMethods).forEach { (view, paymentMethod) ->
                    view.bind(paymentMethod)
                }
            }
    }

    private fun PaymentMethodItemView.bind(paymentMethod: PaymentMethodDTO) {
        val selectionMode = presenter.initParams.style
        // Outside SELECT mode nothing counts as selected, so no check icon is shown.
        val selected = selectionMode == SelectionMode.SELECT && paymentMethod.id == selectedId
        // With no filter this is null, and the row stays visible and undimmed.
        val visibilityState = presenter.initParams.paymentMethodFilter?.invoke(paymentMethod)
        setVisibleOrGone(visibilityState != ItemVisibilityState.REMOVE)
        val backgroundStyle = when (selectionMode) {
            SelectionMode.NORMAL -> BackgroundStyle.NORMAL
            SelectionMode.SELECT -> {
                // Dimming wins over selection: an unusable method whose id equals selectedId gets
                // a DIM background, yet setCheckIconVisible(selected) still shows its check icon.
                if (paymentMethod.isUsable.not() || visibilityState == ItemVisibilityState.DIM)
                    BackgroundStyle.DIM
                else if (selected)
                    BackgroundStyle.SELECTED
                else
                    BackgroundStyle.NORMAL
            }
            // DELETE mode keeps a normal background; the delete button is switched on below.
            SelectionMode.DELETE -> BackgroundStyle.NORMAL
        }

        bind(paymentMethod, backgroundStyle)
        setDeleteButtonVisible(selectionMode == SelectionMode.DELETE)
        setCheckIconVisible(selected)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview, the row stops here and skips listener registration.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
    }
}
