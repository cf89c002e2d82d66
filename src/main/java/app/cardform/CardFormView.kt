/*
 * Runs a card entry form from one layout, keeping its fields, their labels and the card-type radio
 * buttons in step. The selected card type is held in one property, and it decides which identity
 * field is shown, checked and read into FormData: birthday or registration number. The label focus
 * styling is set once in init. The other listeners are wired in onAttachedToWindow, where the Rx
 * subscriptions are bound until detach; they move focus from card number to expiry to password to
 * the identity field as input fills. Submit and expiry-info signals leave through subjects, and
 * focusedViewY records where the focused field ends.
 */
package app.cardform

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.core.ListenerRegistry
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.text.span.TypefaceColorSpan
import app.view.corner.FocusObservable
import app.di.session.AnalyticsEvent
import f.a.a.a.watcher.CardNumberTextWatcher
import f.a.a.a.watcher.ExpiryDateTextWatcher
import app.util.appendSpan
import app.util.bindUntilDetach
import app.util.clicks2
import app.util.getColorRes
import app.util.hideKeyboard
import app.util.loadFont
import app.util.setInvisible
import app.util.setVisible
import app.util.showIf
import app.util.showKeyboard
import app.util.textChanges
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.StatefulUnderlineEditText
import kr.co.talvatix.tada.widget.TadaConstraintLayout

/**
 * Implements CardForm, whose members here are isComplete, isSubmitEnabled and fields; callers use
 * the other public members directly.
 */
class CardFormView(
    context: Context
) : TadaConstraintLayout(context), CardForm {

    private val cardTypeGroup by viewPropertyFromFactory<RadioGroup>(R.id.card_radio_group)
    private val cardTypePersonal by viewPropertyFromFactory<RadioButton>(R.id.card_personal)
    private val cardTypeCorp by viewPropertyFromFactory<RadioButton>(R.id.card_corp)

    private val cardNumberLabel by viewPropertyFromFactory<TextView>(R.id.card_number_label)
    private val cardNumberField by viewPropertyFromFactory<StatefulUnderlineEditText>(R.id.card_number_field)

    private val expiryLabel by viewPropertyFromFactory<TextView>(R.id.expiry_label)
    private val expiryField by viewPropertyFromFactory<StatefulUnderlineEditText>(R.id.expiry_field)
    private val expiryInfoButton by viewPropertyFromFactory<View>(R.id.expiry_info_button)

    private val passwordLabel by viewPropertyFromFactory<TextView>(R.id.password_label)
    private val passwordField by viewPropertyFromFactory<StatefulUnderlineEditText>(R.id.password_field)

    private val birthdayLabel by viewPropertyFromFactory<TextView>(R.id.birthday_label)
    private val birthdayField by viewPropertyFromFactory<StatefulUnderlineEditText>(R.id.birthday_field)

    private val registrationNumberLabel by viewPropertyFromFactory<TextView>(R.id.registration_number_label)
    private val registrationNumberField by viewPropertyFromFactory<StatefulUnderlineEditText>(R.id.registration_number_field)

    /** The identity field the selected card type shows: registration number for CorpShared, else birthday. */
    val focusedField: StatefulUnderlineEditText
        get() = if (selectedCardType == CardType.CorpShared) registrationNumberField else birthdayField

    /**
     * The setter does more than store the value: it swaps which identity label and field are
     * visible and restyles the radio buttons. Assigning the current value again re-applies these
     * effects. CorpIndividual takes the else branch, so it shows the birthday field just like
     * Personal.
     */
    private var selectedCardType: CardType = CardType.Personal
        set(cardType) {
            field = cardType

            when(cardType) {
                CardType.CorpShared -> {
                    birthdayLabel.setInvisible()
                    birthdayField.setInvisible()

                    registrationNumberLabel.setVisible()
                    registrationNumberField.apply {
                        // Focus is switched off while the field is made visible and switched back
                        // on after, so both focus modes end up enabled.
                        isFocusable = false
                        setVisible()
                        isFocusable = true
                        isFocusableInTouchMode = true
                    }
                }
                else -> {
                    birthdayLabel.setVisible()
                    birthdayField.apply {
                        isFocusable = false
                        setVisible()
                        isFocusable = true
                        isFocusableInTouchMode = true
                    }

                    registrationNumberLabel.setInvisible()
                    registrationNumberField.setInvisible()
                }
            }

            // Styling follows the stored type, so CorpIndividual and CorpShared both bold the
            // corporate button.
            applyCardTypeStyles(cardType)
        }

    /**
     * Checks the button for the type, then rebuilds the text of both buttons as a span over their
     * current text. The chosen button gets the bold font and navy colour, and the other gets the
     * regular font and gray.
     */
    private fun applyCardTypeStyles(type: CardType) {
        when(type) {
            CardType.Personal -> {
                // Checking a button in the group reports the change to the group's listener once
                // one is set in onAttachedToWindow. After a dialog is dismissed without an answer
                // while the type is Personal, this call moves the radio back to the personal
                // button.
                cardTypePersonal.isChecked = true

                cardTypePersonal.apply {
                    text = SpannableStringBuilder().apply {
                        appendSpan(
                            cardTypePersonal.text,
                            TypefaceColorSpan(
                                typeface = this@CardFormView.context.loadFont(R.font.spoqa_han_sans_bold)
                            )
                        )
                    }
                    setTextColor(this@CardFormView.context.getColorRes(R.color.tada_navy_light))
                }

                cardTypeCorp.apply {
                    text = SpannableStringBuilder().apply {
                        appendSpan(
                            cardTypeCorp.text,
                            TypefaceColorSpan(
                                typeface = this@CardFormView.context.loadFont(R.font.spoqa_han_sans_regular)
                            )
                        )
                    }
                    setTextColor(this@CardFormView.context.getColorRes(R.color.gray900))
                }

            }
            CardType.CorpIndividual, CardType.CorpShared -> {
                cardTypeCorp.isChecked = true

                cardTypePersonal.apply {
                    text = SpannableStringBuilder().apply {
                        appendSpan(
                            cardTypePersonal.text,
                            TypefaceColorSpan(
                                typeface = this@CardFormView.context.loadFont(R.font.spoqa_han_sans_regular)
                            )
                        )
                    }
                    setTextColor(this@CardFormView.context.getColorRes(R.color.gray900))
                }

                cardTypeCorp.apply {
                    text = SpannableStringBuilder().apply {
                        appendSpan(
                            cardTypeCorp.text,
                            TypefaceColorSpan(
                                typeface = this@CardFormView.context.loadFont(R.font.spoqa_han_sans_bold)
                            )
                        )
                    }
                    setTextColor(this@CardFormView.context.getColorRes(R.color.tada_navy_light))
                }
            }
        }
    }

    /**
     * Emits true when the expiry info button is clicked, and false when focus tracking finds a
     * field holding focus, so a subscriber can both show and hide the info.
     */
    val expiryInfoSubject = PublishSubject.create<Boolean>()
    /**
     * Emits only from an identity field's editor action, and only when isSubmitEnabled holds;
     * getSubmitEvent exposes it.
     */
    private val submitEventSubject = PublishSubject.create<Unit>()

    val cameraRecognitionButton by viewPropertyFromFactory<ImageView>(R.id.recognize_with_camera)

    /**
     * Any text counts, even a partial number; only the expiry, password and identity checks look
     * at length.
     */
    private fun hasCardNumber(): Boolean {
        return cardNumberField.text?.isNotEmpty() == true
    }

    fun isExpiryValid(): Boolean {
        // Only digits are counted, so a separator does not matter: a text of 12/34 gives 1234,
        // four digits, which is valid. The month's range is not checked.
        return expiryField.text?.replace("[^0-9]".toRegex(), "")?.length == 4
    }

    fun isPasswordValid(): Boolean {
        return passwordField.text?.length == 2
    }

    fun isIdentityNumberValid(): Boolean {
        // CorpShared needs 10 characters in the registration field. Personal and CorpIndividual
        // need 6 in the birthday field, which is the field the setter shows for them.
        return if (selectedCardType == CardType.CorpShared) {
            registrationNumberField.text?.length == 10
        } else {
            birthdayField.text?.length == 6
        }
    }

    /**
     * Uses the same checks, in the same order, as isSubmitEnabled and opens the keyboard on the
     * first failing field only; when all pass it does nothing.
     */
    fun focusFirstInvalidField() {
        when {
            !hasCardNumber() -> {
                cardNumberField.showKeyboard()
            }
            !isExpiryValid() -> {
                expiryField.showKeyboard()
            }
            !isPasswordValid() -> {
                passwordField.showKeyboard()
            }
            !isIdentityNumberValid() -> {
                (if (selectedCardType == CardType.CorpShared) {
                    registrationNumberField
                } else {
                    birthdayField
                }).showKeyboard()
            }
        }
    }

    override val isComplete: Boolean get() {
        return cardNumberField.text.let { it?.isNotEmpty() == true } ||
            expiryField.text.let { it?.isNotEmpty() == true } ||
            passwordField.text.let { it?.isNotEmpty() == true } ||
            ((if (selectedCardType == CardType.CorpShared) {
                registrationNumberField
            } else {
                birthdayField
            }).text.let { it?.isNotEmpty() == true })
    }

    override val isSubmitEnabled: Boolean get() {
        // The identity check follows the selected type, so text left in the hidden identity field
        // is ignored.
        return hasCardNumber() && isExpiryValid() && isPasswordValid() && isIdentityNumberValid()
    }

    fun getFormData(): FormData? {
        // Spaces are stripped, so 1234 5678 becomes 12345678; a null text makes the whole result
        // null.
        val cardNumber = cardNumberField.text?.toString()?.splitToSequence(" ")?.joinToString("") ?: return null
        val expiry = expiryField.text?.toString() ?: return null
        // month and year sit on either side of a one-character separator
        val expiryMonth = expiry.substring(0, 2).toIntOrNull() ?: return null
        // toIntOrNull accepts a leading zero, so month text 07 gives 7; non-digits on either side
        // return null instead of a FormData.
        val expiryYear = expiry.substring(3, 5).toIntOrNull() ?: return null
        // password and certificationNumber each return null from the whole function if their text
        // is null; certificationNumber is read from the identity field of the selected type.
        return FormData(
            cardType = selectedCardType,
            cardNumber = cardNumber,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear,
            password = passwordField.text?.toString() ?: return null,
            certificationNumber = (if (selectedCardType == CardType.CorpShared) {
                registrationNumberField.text?.toString()
            } else {
                birthdayField.text?.toString()
            }) ?: return null
        )
    }

    /**
     * Bottom edge, in this view's coordinates, of the field that last gained focus. It starts at 0
     * and is set only by the focus subscription in onAttachedToWindow.
     */
    var focusedViewY: Int = 0

    /**
     * Builds a new list on each read, in form order. It holds both identity fields whatever type
     * is selected, and both the init focus listeners and the focus tracking loop over it.
     */
    override val fields: List<StatefulUnderlineEditText> get() {
        return listOf(
            cardNumberField,
            expiryField,
            passwordField,
            birthdayField,
            registrationNumberField
        )
    }

    /**
     * hide() gives callers an Observable they cannot push events into.
     */
    fun getSubmitEvent(): Observable<Unit> {
        return submitEventSubject.hide()
    }

    init {
        // The field views come from this layout, so inflation comes before every step below that
        // touches them.
        inflate(this.context, R.layout.korean_card_form_view, this)
        ListenerRegistry.notifyListeners(this)

        // The property initializer does not run the custom setter, so assigning the default again
        // here shows the birthday field and styles the personal button from the start.
        selectedCardType = CardType.Personal

        // Watchers and focus listeners stay for the view's life, so they are added once here, not
        // on every attach.
        cardNumberField.addTextChangedListener(CardNumberTextWatcher())

        expiryField.addTextChangedListener(ExpiryDateTextWatcher())

        // While a field has focus its label is black and bold; otherwise it is gray and regular.
        // fieldLabelMap is rebuilt on each event to find the label.
        fields.forEach { text ->
            text.addOnFocusChangeListener { _, hasFocus ->
                fieldLabelMap[text]?.apply {
                    setTextColor(this@CardFormView.context.getColorRes(
                        if (hasFocus) R.color.black else R.color.gray700
                    ))
                    typeface = this@CardFormView.context.loadFont(
                        if (hasFocus) R.font.spoqa_han_sans_bold else R.font.spoqa_han_sans_regular
                    )
                }
            }
        }
    }

    /**
     * The Rx subscriptions set here end at detach through bindUntilDetach. The plain listeners use
     * setters, so each attach replaces them rather than adding more.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Choosing corporate styles the corporate button at once and asks through CorpTypeDialog.
        // selectedCardType changes only when the dialog is dismissed with an answer.
        cardTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.card_corp) {
                applyCardTypeStyles(CardType.CorpIndividual)
                CorpTypeDialog(context).apply {
                    setOnDismissListener {
                        // A null answer leaves selectedCardType unchanged, even though the
                        // corporate styles were applied above: setting it again restores its own.
                        if (corporate == null) selectedCardType = selectedCardType
                        // An answer of true maps to CorpShared, and false maps to CorpIndividual.
                        selectedCardType = when(corporate) {
                            null -> return@setOnDismissListener
                            else -> {
                                if (corporate == true) {
                                    CardType.CorpShared
                                } else {
                                    CardType.CorpIndividual
                                }
                            }
                        }
                    }
                }.show()
            } else {
                selectedCardType = CardType.Personal
            }
        }

        // Camera button
        Observable.merge<Any>(
            FocusObservable(cardNumberField),
            cardNumberField.textChanges()
        ).map {
            // The camera button shows when the number field is unfocused or empty, so it hides
            // only while a non-empty number is being edited. Both focus and text events trigger
            // the recheck.
            cardNumberField.isFocused.not() || hasCardNumber().not()
        }.bindUntilDetach(this).subscribeBy {
            cameraRecognitionButton.showIf(it)
        }

        // Move to next field
        expiryField.textChanges().bindUntilDetach(this).subscribeBy {
            // Moving on also needs a card number, so a full expiry typed before any number keeps
            // focus on expiry.
            if (hasCardNumber() && isExpiryValid()) {
                expiryField.clearFocus()
                // post defers the focus request to a later pass of the message queue, after
                // clearFocus and the current text event have finished.
                passwordField.post { passwordField.requestFocus() }
            }
        }

        passwordField.textChanges().bindUntilDetach(this).subscribeBy {
            // Same two-character rule as isPasswordValid. takeIf yields null unless the type is
            // CorpShared, and the elvis then sends focus to the birthday field.
            if (passwordField.text?.length == 2) {
                passwordField.clearFocus()
                selectedCardType.takeIf(CardType.CorpShared::equals)?.let {
                    registrationNumberField.post { registrationNumberField.requestFocus() }
                } ?: birthdayField.post { birthdayField.requestFocus() }
            }
        }

        // Handle editor actions
        cardNumberField.setOnEditorActionListener { _, _, _ ->
            cardNumberField.clearFocus()
            expiryField.post { expiryField.requestFocus() }
            // Returning true marks the action as handled, so the default IME action does not run;
            // the other editor listeners do the same.
            true
        }

        expiryField.setOnEditorActionListener { _, _, _ ->
            if ((hasCardNumber() && isExpiryValid()) || (isIdentityNumberValid() && isPasswordValid())) {
                expiryField.clearFocus()
                passwordField.post { passwordField.requestFocus() }
            } else {
                expiryField.hideKeyboard()
            }
            true
        }

        passwordField.setOnEditorActionListener { _, _, _ ->
            passwordField.clearFocus()
            selectedCardType.takeIf(CardType.CorpShared::equals)?.let {
                registrationNumberField.post { registrationNumberField.requestFocus() }
            } ?: birthdayField.post { birthdayField.requestFocus() }
            true
        }

        // On either identity field, the done action hides the keyboard and emits a submit only if
        // every check passes.
        listOf(birthdayField, registrationNumberField).forEach { editText ->
            editText.setOnEditorActionListener { _, _, _ ->
                editText.hideKeyboard()
                if (isSubmitEnabled) submitEventSubject.onNext(Unit)
                true
            }
        }

        // clicks2 takes an analytics event, and each click is forwarded as true on
        // expiryInfoSubject.
        expiryInfoButton.clicks2(AnalyticsEvent.CARD_FORM_SHOW_EXPIRY_INFO)
            .bindUntilDetach(this)
            .subscribeBy { expiryInfoSubject.onNext(true) }

        Observable.merge(fields.map { FocusObservable(it) }).map {
            // Each focus event re-scans fields for the one holding focus, so the value reflects
            // the current state rather than the field that fired.
            Optional(fields.find { text -> text.hasFocus() })
        }.distinctUntilChanged().bindUntilDetach(this).subscribeBy {
            // With no field focused nothing happens, so focusedViewY keeps its last value.
            if (it.isPresent) {
                expiryInfoSubject.onNext(false)

                // getDrawingRect gives the field's own bounds. offsetDescendantRectToMyCoords
                // shifts them into this view's coordinates, so bottom is measured from this view's
                // top.
                val currentlyFocusedViewBounds = Rect()
                it.value?.getDrawingRect(currentlyFocusedViewBounds)

                offsetDescendantRectToMyCoords(it.value, currentlyFocusedViewBounds)
                focusedViewY = currentlyFocusedViewBounds.bottom
            }
        }
    }

    /**
     * Replaces the whole text, which reaches the text watchers and textChanges subscribers just as
     * typing does.
     */
    fun setCardNumberField(number: String) {
        cardNumberField.text = SpannableStringBuilder(number)
    }

    fun setExpiryField(date: String) {
        expiryField.text = SpannableStringBuilder(date)
    }

    /**
     * Built fresh on each read. The init focus listeners use it to find the label for a field.
     */
    private val fieldLabelMap: Map<StatefulUnderlineEditText, TextView>
        get() = mapOf(
            cardNumberField to cardNumberLabel,
            expiryField to expiryLabel,
            passwordField to passwordLabel,
            birthdayField to birthdayLabel,
            registrationNumberField to registrationNumberLabel
        )

    /**
     * Personal and CorpIndividual both use the birthday field; only CorpShared uses the
     * registration number.
     */
    enum class CardType {
        Personal, CorpIndividual, CorpShared
    }

    /**
     * certificationNumber holds the birthday or registration text according to cardType.
     * expiryYear is the two digits as typed, not a full year.
     */
    data class FormData(
        val cardType: CardType,
        val cardNumber: String,
        val expiryMonth: Int,
        val expiryYear: Int,
        val password: String,
        val certificationNumber: String
    )

    companion object {
        /** The identity fields, for the focus callbacks that live outside this class. */
        @JvmStatic fun registrationNumberFieldOf(view: CardFormView): StatefulUnderlineEditText = view.registrationNumberField
        @JvmStatic fun birthdayFieldOf(view: CardFormView): StatefulUnderlineEditText = view.birthdayField
    }
}
