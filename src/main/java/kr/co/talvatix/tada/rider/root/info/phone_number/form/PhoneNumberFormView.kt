/*
 * A phone number entry form that formats what is typed, enables its action button only while the
 * field has text, and sends input through a single submit path reached from the keyboard send
 * action and from the action button. detach() binds the field to the presenter's error and
 * UI-state streams, routes three button clicks through ClickHandler, shows the dial code and an
 * example hint for each emitted region, and fills the field from the presenter's stored number.
 * Subscriptions are bounded by untilDetach(this). presenter and interactableDelegate are lateinit
 * and must be set before detach() or onSubmit() run.
 */
package kr.co.talvatix.tada.rider.root.info.phone_number.form

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import app.codeform.input.EditTextFormLayout
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.phone.number.form.di.PhoneNumberFormInteractable
import app.phone.number.form.di.PhoneNumberFormModel
import app.phone.number.form.di.PhoneNumberSubmitHandler
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.EmptyTextWatcher
import app.util.clicksWithLog
import app.util.clicksWithoutLog
import app.util.moveCursorToEnd
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.throttledClicksWithoutLog
import app.util.untilDetach
import app.util.viewProperty
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.StatefulUnderlineEditText

class PhoneNumberFormView
constructor(context: Context, attrs: AttributeSet?) : EditTextFormLayout(context, attrs), Detachable {

    private val subTitleView by viewProperty<TextView>(R.id.sub_title)
    private val editText by viewProperty<StatefulUnderlineEditText>(R.id.edit)
    private val emailLoginButton by viewProperty<View>(R.id.email_login)
    private val actionButton by viewProperty<Button>(R.id.action)
    private val countryCodeTextView by viewProperty<TextView>(R.id.country_code_text)
    private val countryButton by viewProperty<View>(R.id.btn_country_code)

    lateinit var presenter: PhoneNumberFormModel
    // interactable calls the delegate on every read and may be null, in which case ClickHandler's
    // ?. calls do nothing.
    lateinit var interactableDelegate: () -> PhoneNumberFormInteractable?
    val interactable: PhoneNumberFormInteractable? get() = interactableDelegate()
    // Returns the text as shown, including any separators the formatting watcher inserted.
    val typedPhoneNumber get() = editText.text.toString()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor no listeners are attached.
        if (isInEditMode) return

        ListenerRegistry.notifyListeners(this)

        // Starts disabled; the watcher below enables it only once the field holds at least one
        // character.
        actionButton.isEnabled = false
        editText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        editText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                actionButton.isEnabled = editable.isNotEmpty()
            }
        })
        // Only IME_ACTION_SEND submits and consumes the event; any other action returns false so
        // default handling continues.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                onSubmit()
                true
            } else
                false
        }
    }

    override fun detach() {

        setEditTexts(
                listOf(editText),
                editText,
                presenter.presenting.errorMessageStream.hide()
                        .map { if (it.isEmpty()) EditTextFormLayout.ErrorInfo.NoError else EditTextFormLayout.ErrorInfo.Error(setOf(editText), it) },
                presenter.presenting.uiStateStream.hide())

        emailLoginButton.clicksWithoutLog().untilDetach(this).subscribeBy(onNext = ClickHandler(ClickHandler.PHONE, this))
        actionButton.throttledClicksWithoutLog().untilDetach(this).subscribeBy(onNext = ClickHandler(ClickHandler.ACTION, this))
        countryButton.clicksWithLog(AnalyticsEvent.COUNTRY_CODE_SELECTOR_FROM_FORM).untilDetach(this).subscribeBy(onNext = ClickHandler(ClickHandler.COUNTRY_CODE, this))

        presenter.presenting.regionCodeStream.hide().observeOnMain()
                .untilDetach(this)
                .subscribeBy(onNext = {
                    countryCodeTextView.text = resources.getString(R.string.country_code_format, PhoneNumberUtil.getInstance().getCountryCodeForRegion(it))
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    val exampleNum = phoneNumberUtil.getExampleNumberForType(it, PhoneNumberUtil.PhoneNumberType.MOBILE)
                    editText.hint = phoneNumberUtil.format(exampleNum, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                })

        presenter.run {
            subTitleView.text = initParams.subTitle

            val builder = StringBuilder()
            // Keeps only non-separator characters (digits and dial symbols), so "010-1234-5678"
            // becomes "01012345678" before the formatting watcher lays it out again.
            presenter.presenting.phoneNumber.forEach {
                if (PhoneNumberUtils.isNonSeparator(it)) {
                    builder.append(it)
                }
            }
            editText.setText(builder.toString())
            // Places the cursor after the restored number so typing continues at its end.
            editText.moveCursorToEnd()
            emailLoginButton.setVisibleOrGone(initParams.showEmailLogin)
            actionButton.text = initParams.actionButton
        }
    }

    private fun onSubmit() {
        // Applies the same non-empty rule to the keyboard send action as to the button.
        if (!actionButton.isEnabled) return

        presenter.run {
            // The first region code emitted before detach is passed to the submit handler.
            presenting.regionCodeStream.hide()
                    .take(1)
                    .observeOnMain()
                    .untilDetach(this@PhoneNumberFormView)
                    .subscribeBy(onNext = PhoneNumberSubmitHandler(this@PhoneNumberFormView))
        }

    }

    // Maps a click event to an action by its type constant; the emitted value is ignored, and a
    // type outside the three constants does nothing.
    private class ClickHandler(private val type: Int,
                               private val view: PhoneNumberFormView)
        : Function1<Any, Unit> {
        companion object {
            const val PHONE = 0
            const val ACTION = 1
            const val COUNTRY_CODE = 2
        }

        override fun invoke(p1: Any) {
            when (type) {
                // PHONE is the type bound to emailLoginButton and leads back through the
                // interactable.
                PHONE -> view.interactable?.goBack()
                ACTION -> view.onSubmit()
                COUNTRY_CODE -> view.interactable?.openRegionPicker()
            }
        }
    }
}
