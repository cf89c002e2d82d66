/*
 * A one-field form screen. After inflation it keeps the confirm button enabled only while the
 * trimmed text is non-empty. In detach() it fills the title, subtitle, prefilled text, hint and
 * button label from presenter.params and wires up dismiss and submit. Both the keyboard's next
 * action and the confirm button send the trimmed text to the listener given by
 * interactableDelegate. onFinishInflate must run before detach(), because the watcher it registers
 * is what reacts to the prefilled text. presenter and interactableDelegate must be set before
 * detach().
 */
package kr.co.talvatix.tada.rider.root.single_input_form

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.codeform.input.EditTextFormLayout
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.singleinput.di.SingleInputFormPresenter
import app.singleinput.di.SingleInputFormPresenterListener
import app.ui.EmptyTextWatcher
import app.util.addPaddingForStatusBar
import app.util.editTextsOf
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.StatefulUnderlineEditText
import kr.co.talvatix.tada.widget.TadaToolbar

class SingleInputFormView(context: Context, attrs: AttributeSet?) : EditTextFormLayout(context, attrs), Detachable {

    val interactable: SingleInputFormPresenterListener?
        get() = interactableDelegate()

    lateinit var presenter: SingleInputFormPresenter

    lateinit var interactableDelegate: () -> SingleInputFormPresenterListener?

    private val toolbar by viewPropertyFromFactory<TadaToolbar>(R.id.toolbar)

    private val subtitleText by viewPropertyFromFactory<TextView>(R.id.subtitle_text)

    private val textField by viewPropertyFromFactory<StatefulUnderlineEditText>(R.id.text_field)

    private val confirmButton by viewPropertyFromFactory<TextView>(R.id.confirm_button)

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) return

        ListenerRegistry.notifyListeners(this)

        addPaddingForStatusBar()

        // The button starts disabled, and the watcher below turns it on once non-blank text is
        // typed or prefilled.
        confirmButton.isEnabled = false

        textField.addTextChangedListener(
            object : EmptyTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // Whitespace-only input counts as empty, so "  " keeps the button off while "
                    // a " turns it on.
                    confirmButton.isEnabled = editable.trim().isNotEmpty()
                }
            },
        )

        textField.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // The button state serves as the validity check, so the next action on
                        // blank text is consumed without submitting.
                        if (confirmButton.isEnabled) {
                            interactable?.submitText(textField.text?.trim().toString())
                        }
                        // Returns true to mark the action handled even when nothing was submitted.
                        return true
                    }

                    else -> {
                        // Other editor actions are left to the default handling.
                        return false
                    }
                }
            }
        })
    }

    override fun detach() {
        if (isInEditMode) return

        // Registers the single text field with the form layout.
        setEditTexts(editTextsOf(textField), textField, null, null)

        val params = presenter.params

        toolbar.titleView?.text = params.title
        subtitleText.text = params.subtitle
        // setText fires the watcher, so a non-blank prefilled value enables the confirm button.
        // The cursor is then placed at the end of that text, or at 0 when there is none.
        textField.setText(params.prefilledText)
        textField.setSelection(params.prefilledText?.length ?: 0)
        textField.hint = params.placeholder
        confirmButton.text = params.buttonText

        with(toolbar.navigateUpButton) {
            // When navigateUpButton is null, no dismiss handler is set.
            this?.setOnClickListener { interactable?.dismiss() }
        }

        confirmButton.setOnClickListener {
            interactable?.submitText(textField.text?.trim().toString())
        }
    }
}
