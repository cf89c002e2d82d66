/*
 * Shows a one-field name form for creating a business payment profile and passes the entered text
 * to NameFormActions. onFinishInflate wires the up button, the keyboard Next key and the enabled
 * state of the action button, while detach registers the field with the form layout and binds
 * button clicks. The Next key and the button both go through submit, which fetches the current
 * actions from interactableDelegate on each call.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.create.name

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo

import app.codeform.input.EditTextFormLayout
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.payment.profile.name.NameFormActions
import app.payment.profile.name.NameFormPresenter
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.EmptyTextWatcher
import app.util.addPaddingForStatusBar
import app.util.clicks2
import app.util.hideKeyboard
import app.util.untilDetachObservable
import app.util.viewProperty

import common.ui.form.input.inputsOf

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.StatefulUnderlineEditText
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaToolbar

class BusinessPaymentProfileNameFormView(
    context: Context,
    attrs: AttributeSet?
) : EditTextFormLayout(context, attrs), Detachable {
    lateinit var presenter: NameFormPresenter
    /**
     * Invoked on every read of interactable, so it has to be assigned before any click or key
     * event comes in.
     */
    lateinit var interactableDelegate: () -> NameFormActions?

    private val editText: StatefulUnderlineEditText by viewProperty(R.id.edit)
    private val actionButton: TadaButton by viewProperty(R.id.action)
    private val toolbar: TadaToolbar by viewProperty(R.id.toolbar)

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)
        this.addPaddingForStatusBar()
        // Hides the keyboard first; if the actions are null, nothing else happens.
        toolbar.navigateUpButton?.setOnClickListener {
            hideKeyboard()
            interactable?.onDismiss()
        }
        // Disabled at start because the field is empty; the watcher then mirrors the text, e.g.
        // entering "K" enables it and clearing to "" disables it.
        actionButton.isEnabled = false
        editText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                actionButton.isEnabled = s.isNotEmpty()
            }
        })
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                submit()
                true
            } else {
                false
            }
        }
    }

    override fun detach() {
        setUpForm(inputsOf(editText), editText)
        actionButton.clicks2(AnalyticsEvent.BUSINESS_PAYMENT_PROFILE_CREATE_NAME)
            .untilDetachObservable(this)
            .subscribeBy {
                submit()
            }
    }

    val interactable: NameFormActions? get() = interactableDelegate()

    // Submits only while the action button is enabled, i.e. the input is not empty
    private fun submit() {
        if (actionButton.isEnabled) {
            interactable?.submitName(editText.text.toString())
        }
    }
}
