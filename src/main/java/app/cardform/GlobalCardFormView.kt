/*
 * Inflates the global card form layout and implements CardForm with fixed answers, so callers
 * reading the interface get constants rather than field state.
 */
package app.cardform

import android.content.Context
import android.view.View
import app.core.ListenerRegistry
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.StatefulUnderlineEditText
import kr.co.talvatix.tada.widget.TadaFrameLayout

class GlobalCardFormView(context: Context) : TadaFrameLayout(context), CardForm {
    init {
        View.inflate(context, R.layout.global_card_form_view, this)
        ListenerRegistry.notifyListeners(this)
    }

    /**
     * Fixed false, so anything waiting on completion never sees this form as complete, while
     * submit stays enabled and the field list stays empty.
     */
    override val isComplete: Boolean
        get() = false

    override val isSubmitEnabled: Boolean
        get() = true

    override val fields: List<StatefulUnderlineEditText>
        get() = emptyList()
}
