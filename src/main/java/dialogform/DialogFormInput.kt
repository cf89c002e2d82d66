package dialogform

/**
 * Implemented by DialogFormPresenter, which hands close and submit on to its listener.
 */
interface DialogFormInput {

    /** Update input text. */
    fun setText(text: String)

    /** Close dialog. */
    fun close()

    /** Submit the entered text. */
    fun onSubmit(text: String)
}
