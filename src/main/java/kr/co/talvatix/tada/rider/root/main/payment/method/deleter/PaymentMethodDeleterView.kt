/*
 * The deleter screen's root view. It exposes the method list container and receives its presenter
 * and a DeleteListener lookup after construction. detach() wires the toolbar's up button to
 * confirm deletion.
 */
package kr.co.talvatix.tada.rider.root.main.payment.method.deleter

import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.payment.method.deleter.di.DeleteListener
import app.payment.method.deleter.di.PaymentMethodDeleterPresentation
import app.rib.actionable.Detachable
import app.util.addPaddingForStatusBar
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class PaymentMethodDeleterView(
    context: Context, attrs: AttributeSet?
) : TadaLinearLayout(context, attrs), Detachable {

    val methodListContainer by viewPropertyFromFactory<ViewGroup>(R.id.payment_method_list_container)
    private val toolbar by viewPropertyFromFactory<TadaToolbar>(R.id.toolbar)

    lateinit var presenter: PaymentMethodDeleterPresentation

    /**
     * This is evaluated on each read of interactable, so the current listener is fetched each
     * time. Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var interactableDelegate: () -> DeleteListener?
    val interactable: DeleteListener?
        get() = interactableDelegate()

    override fun detach() {
        // If the toolbar has no up button, no click handler is set.
        toolbar.navigateUpButton?.setOnClickListener {
            // When the lookup returns null, the click does nothing.
            interactable?.onDeleteConfirmed()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout preview stops here, before listeners and the status bar padding run.
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)
        // Top padding keeps the toolbar clear of the status bar.
        addPaddingForStatusBar()
    }
}
