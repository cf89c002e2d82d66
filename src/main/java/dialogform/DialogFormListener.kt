package dialogform

/**
 * Receives the dialog's outcome; onClose also gets the text last set.
 */
interface DialogFormListener {

    /** Called with the submitted text. */
    fun onSubmit(text: String)

    /** Close dialog. */
    fun onClose(text: String)
}
