/*
 * Drives a one-field name form. onFinishInflate enables the action button only while the field has
 * text, and makes the keyboard's next action submit. detach binds the presenter's error messages
 * and events to the layout, wires the action button to submitName, and fills in the subtitle, name
 * and button label. presenter must be set before detach runs. interactableDelegate must be set
 * before any click or editor action.
 */
package kr.co.talvatix.tada.rider.root.info.name

import app.util.throttledClicksWithoutLog
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.ui.EmptyTextWatcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.codeform.input.EditTextFormLayout
import app.codeform.input.EditTextFormLayout.ErrorInfo as ErrorState
import app.nameform.di.NameFormInteractor
import app.nameform.di.NameFormPresentation
import app.util.moveCursorToEnd
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.StatefulUnderlineEditText

class NameFormView(context: Context, attrs: AttributeSet?) : EditTextFormLayout(context, attrs), Detachable {

    // member
    lateinit var presenter: NameFormPresentation
    /**
     * Called on every read of interactable. A null result makes submitName a no-op.
     */
    lateinit var interactableDelegate: () -> NameFormInteractor?

    // presenting
    private val subTitleView: TextView by viewPropertyFromFactory(R.id.sub_title)
    private val editText: StatefulUnderlineEditText by viewPropertyFromFactory(R.id.edit)
    private val actionButton: TextView by viewPropertyFromFactory(R.id.action)

    // interaction
    val interactable: NameFormInteractor? get() = interactableDelegate.invoke()

    val name: String get() = editText.text.toString()

    override fun detach() {
        setEditTexts(listOf(editText),
                     editText,
                     presenter.presenting.errorMessages.hide().map {
                         if (it.isEmpty()) ErrorState.NoError
                         else ErrorState.Error(setOf(editText),
                                               it)
                     },
                     presenter.presenting.events.hide())
        actionButton.throttledClicksWithoutLog().untilDetach(this)
                .subscribeBy {
                    // Checked again at click time so an empty name is never submitted.
                    if (actionButton.isEnabled) {
                        interactable?.submitName(name)
                    }
                }
        presenter.run {
            subTitleView.text = initParams.subTitle
            // setText fires the watcher, so a restored "Kim" enables the button and an empty name
            // keeps it disabled.
            editText.setText(presenting.name)
        }
        // Runs after setText so the cursor follows the restored name.
        editText.moveCursorToEnd()
        actionButton.text = presenter.initParams.actionButton
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Layout previews return before any listener setup.
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)
        // Starts disabled until the watcher sees at least one character.
        actionButton.isEnabled = false
        editText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                actionButton.isEnabled = s.isNotEmpty()
            }
        })
        editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Returning true consumes NEXT. Submission happens only when the button is
                // enabled, the same rule as the click path.
                EditorInfo.IME_ACTION_NEXT -> {
                    if (actionButton.isEnabled) {
                        interactable?.submitName(name)
                    }
                    return@setOnEditorActionListener true
                }
            }
            // Any other editor action falls through to default handling.
            return@setOnEditorActionListener false
        }
    }
}
