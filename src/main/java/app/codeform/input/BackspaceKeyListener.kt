/*
 * Makes backspace in an empty code cell step back: the cell before it in codeFormView.editTexts is
 * cleared and gets showKeyboard.
 */
package app.codeform.input

import android.view.KeyEvent
import android.view.View
import app.util.showKeyboard
import kr.co.talvatix.tada.view.CodeFormView
import kr.co.talvatix.tada.view.StatefulUnderlineEditText

internal class BackspaceKeyListener(
        val editText: StatefulUnderlineEditText,
        val index: Int,
        val codeFormView: CodeFormView
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Index 0 has no earlier cell, so all its keys fall through to default handling.
        if (index <= 0) {
            return false
        }
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
            val length = editText.text?.length ?: 0
            // Only an already empty cell jumps back; otherwise the default delete removes its own
            // character.
            if (length == 0) {
                codeFormView.editTexts[index - 1].setText("")
                codeFormView.editTexts[index - 1].showKeyboard()
                return true
            }
        }
        return false
    }

}
