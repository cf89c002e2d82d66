/*
 * Computes a scroll target from the toolbar position, the koreanCardForm focused-field offset and
 * the form container top, then smooth-scrolls over 250 ms.
 */
package app.payment.creator

import app.util.dpToIntPx
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView

class ScrollToFocusedFieldTask(
    private val owner: PaymentMethodCreatorView,
    private val bottomInset: Int?
) : Runnable {
    // Scrolls so that the focused field ends up 100dp above the visible bottom
    override fun run() {
        val infoHeaderY = owner.toolbar.y.toInt()
        val fieldBottom = infoHeaderY + owner.koreanCardForm.focusedViewY + owner.formContainer.top
        // bottomInset must be non-null by the time this runs, or the !! throws.
        val defaultScrollViewBottom = owner.resources.displayMetrics.heightPixels - bottomInset!! - owner.confirmButton.height
        val hiddenBottom = fieldBottom - defaultScrollViewBottom
        // Example: fieldBottom 1500px and visible bottom 1200px give hiddenBottom 300, and with
        // 100dp at 300px the scroll target is 600.
        val scrollOffset = owner.context.dpToIntPx(100) + hiddenBottom

        owner.scrollView.smoothScrollTo(0, scrollOffset, 250)
    }
}
