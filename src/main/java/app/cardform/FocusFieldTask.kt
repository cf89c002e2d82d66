/*
 * Runnable that requests focus for whichever field the owner reports when it runs.
 */
package app.cardform

class FocusFieldTask(private val owner: CardFormView) : Runnable {
    override fun run() {
        owner.focusedField.requestFocus()
    }
}
