package dialogform

import app.rib.interactor.RibInteractor
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter

class DialogFormPresenter : RibInteractor<DialogFormModel, DialogFormRouter>(), DialogFormInput {

    /**
     * Must be assigned before close, d3 or onSubmit runs, or the lateinit access throws.
     */
    lateinit var listener: DialogFormListener

    /**
     * Starts empty, so closing before any setText reports an empty string.
     */
    private var text: String = ""

    val presentingState: DialogFormScope by lazy { DialogFormScope() }

    /** Update input text.  */
    override fun setText(text: String) {
        this.text = text
    }

    /** Close dialog.  */
    override fun close() {
        listener.onClose(text)
    }

    /** Closes with the current text and returns true to consume the event.  */
    override fun handleBackPress(): Boolean {
        listener.onClose(text)
        return true
    }

    /** Passes the submitted text to the listener.  */
    override fun onSubmit(text: String) {
        // Uses the text passed in, not the text stored by setText.
        listener.onSubmit(text)
    }

    class DialogFormScope
}
