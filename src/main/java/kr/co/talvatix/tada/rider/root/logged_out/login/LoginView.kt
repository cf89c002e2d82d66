/*
 * Login form view that links an ID field and a password field to a presenter and an actions object
 * through Rx streams. When detach() runs, it hands both fields to the EditTextFormLayout base
 * along with the presenter's error and action streams. It enables the ID field unless the mode is
 * PhoneNumber, then subscribes button and text streams that last until the view detaches.
 * onFinishInflate only adds listeners that need no presenter, so presenter and
 * interactableDelegate must be set before detach() is called. Both the action button and the
 * keyboard GO action end in submitLogin, which sends the raw field texts to the actions object.
 */
package kr.co.talvatix.tada.rider.root.logged_out.login

import android.content.Context
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.ui.EmptyTextWatcher
import app.ui.state.ViewState
import app.di.session.AnalyticsEvent
import f.a.a.a.a.a.v.login.LoginActions
import f.a.a.a.a.a.v.login.LoginPresentation
import f.a.a.a.a.a.v.login.LoginPresenter
import app.codeform.input.EditTextFormLayout
import app.util.clicks2
import app.util.clicksWithoutLog
import app.util.hideKeyboard
import app.util.moveCursorToEnd
import app.util.setVisibleOrGone
import app.util.throttledClicksWithoutLog
import app.util.untilDetachObservable
import app.util.viewProperty
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.StatefulUnderlineEditText

class LoginView(context: Context, attrs: AttributeSet?) : EditTextFormLayout(context, attrs), Detachable {
    /**
     * Marks which field a presenter view event flags as wrong; detach() maps each value to an
     * ErrorInfo.Error on that single field.
     */
    enum class ErrorTarget {
        ID,
        PASSWORD
    }

    lateinit var presenter: LoginPresentation
    /**
     * This is called again on every read of interactable, so a null result silently drops help and
     * login clicks instead of failing.
     */
    lateinit var interactableDelegate: () -> LoginActions?

    val interactable get() = interactableDelegate()

    private val idEdit by viewProperty<StatefulUnderlineEditText>(R.id.edit_id)
    private val passwordEdit by viewProperty<StatefulUnderlineEditText>(R.id.edit_password)
    private val showPasswordButton by viewProperty<View>(R.id.show_password)

    private val helpButton by viewProperty<View>(R.id.help)
    private val actionButton by viewProperty<View>(R.id.action)

    override fun detach() {
        val editTexts = listOf(idEdit, passwordEdit)
        // In PhoneNumber mode the keyboard action goes to the password field, since the ID field
        // is disabled below; in other modes it goes to the ID field.
        val keyboardActionTarget = when (presenter.initParams.mode) {
            is LoginPresenter.Mode.PhoneNumber -> passwordEdit
            else -> idEdit
        }
        val errorObservable = presenter.presenting.viewEvents.hide().map<EditTextFormLayout.ErrorInfo> {
            when (it) {
                ErrorTarget.ID -> EditTextFormLayout.ErrorInfo.Error(setOf(idEdit), "")
                ErrorTarget.PASSWORD -> EditTextFormLayout.ErrorInfo.Error(setOf(passwordEdit), "")
            }
        }
        setEditTexts(editTexts, keyboardActionTarget, errorObservable, presenter.presenting.actionEvents.hide())
        // binding to ui
        idEdit.apply {
            isEnabled = presenter.initParams.mode !is LoginPresenter.Mode.PhoneNumber
        }
        updateEditTextStates()

        // The button is enabled only when both fields are non-empty and the latest action event is
        // not InProgress. startWithItem(Idle) lets combineLatest emit before any action event
        // arrives, so a typed ID and password with no event yet yields true.
        Observable.combineLatest(
            idEdit.textChanges().map { it.isNotEmpty() },
            passwordEdit.textChanges().map { it.isNotEmpty() },
            presenter.presenting.actionEvents.hide().startWithItem(ViewState.Idle),
            { t1, t2, t3 -> t1 && t2 && t3 != ViewState.InProgress() },
        ).distinctUntilChanged()
            .untilDetachObservable(this)
            .subscribeBy {
                actionButton.isEnabled = it
            }

        showPasswordButton
            .clicks2(AnalyticsEvent.LOGIN_SHOW_PASSWORD)
            .untilDetachObservable(this)
            .subscribeBy {
                // Changing the transformation method resets the cursor, so the selection is saved
                // here and restored afterwards.
                val start = passwordEdit.selectionStart
                val end = passwordEdit.selectionEnd
                // Not selected means the text is masked, so masking is removed to show it; the
                // selected flag is flipped last to record the new state.
                if (!showPasswordButton.isSelected) {
                    passwordEdit.transformationMethod = null
                } else {
                    passwordEdit.transformationMethod = PasswordTransformationMethod()
                }
                passwordEdit.setSelection(start, end)
                showPasswordButton.isSelected = !showPasswordButton.isSelected
            }

        helpButton
            .clicksWithoutLog()
            .untilDetachObservable(this)
            .subscribeBy {
                interactable?.onHelpClicked()
            }

        actionButton.throttledClicksWithoutLog()
            .untilDetachObservable(this)
            .subscribeBy {
                submitLogin()
            }

        idEdit.setText(presenter.presenting.input)
        idEdit.moveCursorToEnd()
        passwordEdit.setText(presenter.presenting.errorText)
        passwordEdit.moveCursorToEnd()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The registry call and the listeners are skipped in the layout editor preview.
        if (isInEditMode) return

        ListenerRegistry.notifyListeners(this)

        passwordEdit.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Hides the show-password toggle whenever the password is empty.
                showPasswordButton.setVisibleOrGone(s.isNotEmpty())
            }
        })

        passwordEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only IME_ACTION_GO is consumed; other actions return false so the default
                // handling still runs.
                when (actionId) {
                    EditorInfo.IME_ACTION_GO -> submitLogin()
                    else -> return false
                }
                return true
            }
        })
    }

    private fun submitLogin() {
        // Hides the keyboard from whichever child has focus, then passes the current texts to
        // login without validating them.
        focusedChild?.hideKeyboard()
        interactable?.login(idEdit.text.toString(), passwordEdit.text.toString())
    }
}
