/*
 * Writes each emitted string into the confirm view's request button.
 */
package app.cab.confirm.di

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

class BizReasonTextBinder(val view: ConfirmView) : (String) -> Unit {
    override fun invoke(text: String) {
        view.requestButtonOf.text = text
    }
}
