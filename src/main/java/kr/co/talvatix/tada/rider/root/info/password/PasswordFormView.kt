/*
 * Password entry form: a text field with a show/hide toggle and an action button that hands the
 * typed password to the interactor. onFinishInflate sets up state that follows the text, so the
 * action button and the toggle depend on whether the field is empty, and it makes the keyboard's
 * Next key submit. detach() then connects the field to the presenter's error and event streams,
 * subscribes both buttons until detach, and fills in the subtitle, stored password and button
 * label from the presenter, so presenter must be set before it runs. Both submission paths go
 * through submitPassword, which checks that the button is enabled.
 */
package kr.co.talvatix.tada.rider.root.info.password

import android.content.Context
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.codeform.input.EditTextFormLayout
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.passwordform.di.PasswordFormInteractor
import app.passwordform.di.PasswordFormPresentation
import app.rib.actionable.Detachable
import app.rx.actions.subscribeObservable
import app.ui.EmptyTextWatcher
import app.util.clicks2
import app.util.moveCursorToEnd
import app.util.setVisibleOrGone
import app.util.throttledClicksWithoutLog
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.StatefulUnderlineEditText

class PasswordFormView(
    context: Context,
    attrs: AttributeSet?
) : EditTextFormLayout(context, attrs), Detachable {

    lateinit var presenter: PasswordFormPresentation
    /**
     * Evaluated on every access of interactable; a null result makes a submission do nothing
     * instead of failing.
     */
    lateinit var interactableDelegate: () -> PasswordFormInteractor?
    val interactable: PasswordFormInteractor?
        get() = interactableDelegate()

    private val subTitleView by viewPropertyFromFactory<TextView>(R.id.sub_title)
    private val editText by viewPropertyFromFactory<StatefulUnderlineEditText>(R.id.edit)
    private val showPasswordButton by viewPropertyFromFactory<View>(R.id.show_password)
    private val actionButton by viewPropertyFromFactory<TextView>(R.id.action)

    val password:String
        get() {
            return editText.text.toString()
        }

    /**
     * 비밀번호 입력 완료
     */
    private fun submitPassword() {
        // The button is enabled only while the field has text, so an empty password is never
        // submitted, whether from the button or from the keyboard.
        if (actionButton.isEnabled) {
            interactable?.submitPassword(password)
        }
    }

    override fun detach() {
        setEditTexts(
            listOf(editText),
            editText,
            presenter.presenting.errorMessages.hide().map {
                // An empty message clears the error; anything else marks this one field with that
                // message.
                if (it.isEmpty()) EditTextFormLayout.ErrorInfo.NoError
                else EditTextFormLayout.ErrorInfo.Error(setOf(editText), it)
            },
            presenter.presenting.events.hide()
        )

        // Action

        showPasswordButton.clicks2(AnalyticsEvent.PASSWORD_FORM_SHOW_PASSWORD)
            .untilDetachObservable(this)
            .subscribeObservable {
                // The selection is captured before the transformation is swapped and restored
                // afterwards, so the caret stays where it was.
                val start = editText.selectionStart
                val end = editText.selectionEnd
                // Selected means the password is currently visible: a selected toggle masks the
                // text again, an unselected one shows it plainly, and then the flag flips.
                if (showPasswordButton.isSelected) {
                    editText.transformationMethod = PasswordTransformationMethod()
                } else {
                    editText.transformationMethod = null
                }
                editText.setSelection(start, end)
                showPasswordButton.isSelected = !showPasswordButton.isSelected
            }

        actionButton.throttledClicksWithoutLog().untilDetachObservable(this).subscribeObservable {
            submitPassword()
        }

        // 초기 보여질 글자들

        subTitleView.text = presenter.initParams.subTitle
        // Setting the stored password fires the watcher added in onFinishInflate, so a restored
        // "abc" enables the action button and shows the toggle.
        editText.setText(presenter.presenting.password)
        editText.moveCursorToEnd()
        actionButton.text = presenter.initParams.actionButton
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout editor preview stops here, before listener registration and view wiring.
        if (isInEditMode) return

        ListenerRegistry.notifyListeners(this)

        // Starts disabled; only the text watcher below enables it.
        actionButton.isEnabled = false
        editText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                showPasswordButton.setVisibleOrGone(s.isNotEmpty())
                actionButton.isEnabled = s.isNotEmpty()
            }
        })

        editText.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                // Next submits and consumes the action; any other action returns false and gets
                // the default handling.
                EditorInfo.IME_ACTION_NEXT -> {
                    submitPassword()
                    true
                }
                else -> false
            }
        }
    }
}
