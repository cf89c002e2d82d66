/*
 * Shows the code entry step of a phone number check: a subtitle with the formatted number, code
 * inputs, a countdown, and resend and action buttons. The presenter and interactableDelegate are
 * set from outside. detach() then reads presenter.presenting streams and codeFormParams to fill
 * the views, and ties each subscription to untilDetachObservable(this). User input flows back
 * through interactable: resend calls cancel(), while code completion, editor actions and button
 * clicks call submitCode with the current code.
 */
package kr.co.talvatix.tada.rider.root.info.phone_number.form

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.text.span.TypefaceColorSpan
import app.codeform.input.EditTextFormLayout
import app.codeform.input.TextToStateMapper
import app.phone.number.form.di.CodeFormPresentation
import app.phone.number.form.di.CodeFormPresenter
import app.phone.number.form.di.MinutesSecondsFormatter
import app.ui.state.ViewState
import app.util.clicksWithoutLog
import app.util.formatKoreanNational
import app.util.observeOnMain
import app.util.observeOnMainEagerFirst
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.CodeFormView
import kr.co.talvatix.tada.view.StatefulUnderlineEditText
import java.util.regex.Pattern

class PhoneNumberCodeFormView(
        context: Context,
        attrs: AttributeSet?
    ) : EditTextFormLayout(context, attrs), Detachable {

    private val subTitle by viewPropertyFromFactory<TextView>(R.id.sub_title)
    private val codeForm by viewPropertyFromFactory<CodeFormView>(R.id.code_form)
    private val resendButton by viewPropertyFromFactory<View>(R.id.resend)
    private val expiryView by viewPropertyFromFactory<TextView>(R.id.expiry)
    private val actionButton by viewPropertyFromFactory<Button>(R.id.action)

    /**
     * In layout preview, listener notification is skipped; otherwise this view is passed to
     * ListenerRegistry.notifyListeners.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)

    }

    override fun detach() {
        // The layout fields below are all assigned before bindObservables() runs, and codeForm
        // must expose at least one edit text for index 0.
        val errorMessages = presenter.presenting.errorMessage.hide()
        val progress = presenter.presenting.uiEvents.hide()
        editTexts = codeForm.editTexts
        focusedEditText = codeForm.editTexts[0]
        noFocusTarget = (focusedEditText == null)
        externalErrors = errorMessages.map(TextToStateMapper(codeForm))
        externalProgress = progress
        bindObservables()

        // If the delegate returns null, the click does nothing.
        resendButton.clicksWithoutLog().untilDetachObservable(this).subscribeBy(onNext = {
            interactable?.cancel()
        })

        // Only the first "%s" is replaced; without one the string is shown unchanged. For example,
        // with a prefix of 8 chars and a formatted number of 13, both spans cover offsets 8 to 21.
        // The suffix appended afterwards stays unstyled because the span end is exclusive.
        subTitle.text = SpannableStringBuilder().apply {
            val string = context.getString(R.string.phone_number_code_form_subtitle)
            val matcher = Pattern.compile("%s").matcher(string)
            if (!matcher.find()) {
                append(string)
                return@apply
            }
            append(string.substring(0, matcher.start()))
            // codeFormParams must be non-null here, or the !! throws.
            val formattedNumber = PhoneNumberUtil.getInstance().formatKoreanNational(presenter.codeFormParams!!.phoneNumber)
            val spanObjects = arrayOf(
                TextAppearanceSpan(context, R.style.Tada_Rider_TextAppearance_InputCodeTitle_Dp),
                TypefaceColorSpan(ResourcesCompat.getFont(context, R.font.spoqa_han_sans_bold)),
            )
            val formattedNumberLength = formattedNumber.length
            append(formattedNumber)
            spanObjects.forEach {
                setSpan(it, this.length - formattedNumberLength, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            append(string.substring(matcher.end(), string.length))
        }

        actionButton.text = presenter.codeFormParams!!.actionButton
        // Values from presenting.phoneNumber are written into the code form only after
        // initialFocusingEditTextFocused completes.
        initialFocusingEditTextFocused.andThen(presenter.presenting.phoneNumber.hide()).observeOnMain()
            .untilDetachObservable(this).subscribeBy(onNext = {
            codeForm.code = it
        })
        presenter.presenting.countdownSeconds
            .map(MinutesSecondsFormatter)
            .observeOnMainEagerFirst()
            .untilDetachObservable(this).subscribeBy(onNext = {
            expiryView.text = it
        })
        // Emits true only for events equal to ViewState.InProgress(). The leading false lets
        // combineLatest emit before any UI event arrives.
        val progressFlags = presenter.presenting.uiEvents.hide()
            .map { it == ViewState.InProgress() }
            .startWithItem(false)
        // The button is enabled only while the code is complete and no request is in progress.
        Observables.combineLatest(codeForm.codeCompletes, progressFlags)
            .map { (completed, processing) -> completed && !processing }
            .observeOnMain()
            .untilDetachObservable(this).subscribeBy(onNext = {
            actionButton.isEnabled = it
        })
        // Only a true completion counts as a trigger. Because submitCode rechecks isEnabled,
        // triggers during progress or with an incomplete code are dropped.
        Observable.merge(
            codeForm.codeCompletes.filter { it }.map { Unit },
            codeForm.editorActions,
            actionButton.clicksWithoutLog()
        ).observeOnMain()
            .untilDetachObservable(this).subscribe {
            submitCode()
        }
    }


    override fun onEditTextFocused(editText: StatefulUnderlineEditText) {
        if (editText.hasFocus()) {
            // Posted so the selection runs after the current focus handling finishes.
            editText.post {
                editText.selectAll()
            }
        }
    }

    val code: String
        get() = codeForm.code

    /**
     * Must be assigned before detach() is called, since detach() reads it.
     */
    lateinit var presenter: CodeFormPresentation
    /**
     * Called on each access to interactable, so the result can change or become null between
     * calls.
     */
    lateinit var interactableDelegate: () -> CodeFormPresenter?
    val interactable: CodeFormPresenter?
        get() = interactableDelegate()

    private fun submitCode() {
        if(actionButton.isEnabled) {
            interactable?.submitCode(code)
        }
    }
}
