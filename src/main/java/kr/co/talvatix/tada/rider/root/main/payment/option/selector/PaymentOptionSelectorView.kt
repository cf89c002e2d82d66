/*
 * The screen view for choosing a payment option. In detach() it sets the toolbar title, then keeps
 * the list title in step with currentPaymentOptionType. The same method also sends navigate-up
 * taps to confirmExit and apply taps to submitSelection. presenter and interactableDelegate must
 * be set before that.
 */
package kr.co.talvatix.tada.rider.root.main.payment.option.selector

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.payment.option.selector.PaymentOptionSelectorPresenter
import app.payment.option.selector.SelectorActions
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.addPaddingForStatusBar
import app.util.clicks2
import app.util.observeOnMain
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaToolbar
import payment.option.PaymentOptionType

class PaymentOptionSelectorView(
    context: Context,
    attrs: AttributeSet?
) : TadaLinearLayout(context, attrs), Detachable {

    lateinit var presenter: PaymentOptionSelectorPresenter
    lateinit var interactableDelegate: () -> SelectorActions?
    /**
     * Null while the interactor is inactive, so callers go through ?. here.
     */
    val interactable: SelectorActions? get() = interactableDelegate.invoke()

    /**
     * Public, unlike the other child views, so the list can be placed into this container from
     * outside.
     */
    val listContainer: ViewGroup by viewPropertyFromFactory(R.id.list_container)

    private val listTitleTextView: TextView by viewPropertyFromFactory(R.id.list_title)

    private val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)
    private val actionButton: TadaButton by viewPropertyFromFactory(R.id.action)

    companion object {
        // A when used as an expression, so a new PaymentOptionType without a branch here fails to
        // compile.
        private fun PaymentOptionSelectorView.titleOf(status: PaymentOptionType) = when (status) {
            PaymentOptionType.METHOD -> context.getString(R.string.common_payment_method)
            PaymentOptionType.PROFILE -> context.getString(R.string.common_payment_profile)
        }
    }

    override fun detach() {
        // If titleView is null, no title is set; a null initParams or null title falls back to the
        // default selector title.
        toolbar.titleView?.text = presenter.initParams?.title
            ?: context.getString(R.string.payment_method_selector_title)
        // There is no distinctUntilChanged here, so every emission rewrites the title, even when
        // the type is unchanged.
        presenter.presenting.currentPaymentOptionType
            .map { titleOf(it) }
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeBy {
                listTitleTextView.text = it
            }

        // 액션 바 업데이트
        toolbar.navigateUpButton?.setOnClickListener {
            interactable?.confirmExit()
        }

        // 적용
        actionButton.clicks2(AnalyticsEvent.PAYMENT_OPTION_SELECTOR_APPLY)
            .untilDetachObservable(this)
            .subscribeBy { interactable?.submitSelection() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }

        // The status bar padding is applied once, at inflation, before listeners are notified.
        addPaddingForStatusBar()
        ListenerRegistry.notifyListeners(this)
    }
}
