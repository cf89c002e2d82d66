/*
 * Turns the keyboard Next action into a submit signal on editorActionSubject, emitted only once
 * codeFormView reports every cell filled.
 */
package app.codeform.input

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kr.co.talvatix.tada.view.CodeFormView

internal class DoneActionListener(private val codeFormView: CodeFormView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (codeFormView.isFilled()) {
                codeFormView.editorActionSubject.onNext(Unit)
            }
            // Consuming Next even when the cells are unfilled stops the default focus move.
            return true
        }

        return false
    }

}
