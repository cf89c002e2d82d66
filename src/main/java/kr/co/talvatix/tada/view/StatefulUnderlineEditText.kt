/*
 * Defines an edit text whose underline background, tint, enabled flag and text appearance follow
 * one of four states and whether the field holds text. loadAttributes reads the styling resource
 * ids once from XML attributes. Unset appearances fall back along a chain rooted at the required
 * active appearance. State and emptiness live in two BehaviorSubjects. On attach, their combined
 * latest pair is wrapped in a StateUpdateAction and passed to MainThread.runOnMainThread, while
 * applyState holds the per-state styling rules. Nothing in this class restyles the view on a state
 * change until the view is attached.
 */
package kr.co.talvatix.tada.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat
import app.codeform.input.EmptyStateWatcher
import app.codeform.input.StateUpdateAction
import app.ads.MainThread
import app.di.R
import app.rx.actions.RxSubscriptions
import app.util.untilDetachObservable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.widget.TadaEditText

class StatefulUnderlineEditText : TadaEditText {

    enum class State {
        DISABLED, INACTIVE, ACTIVE, ERROR
    }

    /**
     * Replays the current state to each new subscriber. It starts as INACTIVE, so the state
     * getter's !! has a value from construction on.
     */
    val stateSubject = BehaviorSubject.createDefault(State.INACTIVE)
    /**
     * Starts true, matching an edit text built with no text; it is paired with the state whenever
     * styling runs.
     */
    val textEmptySubject = BehaviorSubject.createDefault(true)

    /**
     * Setting pushes the value into stateSubject rather than styling directly, so the new look
     * appears only through the subscription made in onAttachedToWindow.
     */
    var state: State
        get() = stateSubject.value!!
        set(value) = stateSubject.onNext(value)

    /**
     * Text appearance ids per state, with separate ids for when the text is empty; loadAttributes
     * fills them and applyState reads them.
     */
    private var activeTextAppearance: Int? = null
    private var activePlaceholderTextAppearance: Int? = null
    private var inactiveTextAppearance: Int? = null
    private var inactivePlaceholderTextAppearance: Int? = null
    private var disabledTextAppearance: Int? = null
    private var disabledPlaceholderTextAppearance: Int? = null
    private var errorTextAppearance: Int? = null
    private var errorPlaceholderTextAppearance: Int? = null
    /**
     * ACTIVE and ERROR use activeBackground, while INACTIVE and DISABLED use inactiveBackground;
     * applyState dereferences both with !!.
     */
    private var activeBackground: Int? = null
    private var inactiveBackground: Int? = null

    constructor(context: Context) : super(context) {
        // In the layout editor preview the field is shown ACTIVE instead of the INACTIVE default.
        if (isInEditMode) {
            state = State.ACTIVE
        }
        addTextChangedListener(EmptyStateWatcher(this))
        // Attributes are loaded during construction so that applyState finds its ids. With null
        // attrs, activeTextAppearance and activeBackground must come from the theme, or
        // loadAttributes throws.
        loadAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            state = State.ACTIVE
        }
        addTextChangedListener(EmptyStateWatcher(this))
        // Same setup as the one-argument constructor, but the styling ids are read from the XML
        // attrs.
        loadAttributes(context, attrs)
    }

    companion object {

        /**
         * Applies the styling for one (state, isTextEmpty) pair. isEnabled is written in every
         * branch, so leaving DISABLED enables the field again. With empty text the placeholder
         * appearance is applied, and if that id is null the current appearance is kept. With text
         * present, the state's normal appearance is applied if it is set. Example: ERROR with
         * empty text sets activeBackground, a tada_red tint and errorPlaceholderTextAppearance.
         */
        @JvmStatic
        fun applyState(editText: StatefulUnderlineEditText, state: State, isTextEmpty: Boolean) {
            // Changing the background may reset the padding, so it is restored afterwards.
            val top = editText.paddingTop
            val start = editText.paddingStart
            val end = editText.paddingEnd
            val bottom = editText.paddingBottom
            when (state) {
                State.ACTIVE -> {
                    editText.isEnabled = true
                    editText.setBackgroundResource(editText.activeBackground!!)
                    // The tint colours the background drawable: navy here, red for ERROR, gray200
                    // for INACTIVE and DISABLED.
                    editText.backgroundTintList = ContextCompat.getColorStateList(editText.context, R.color.tada_navy)
                    val appearance = editText.activePlaceholderTextAppearance
                    if (isTextEmpty && appearance != null) {
                        TextViewCompat.setTextAppearance(editText, appearance)
                    } else if (!isTextEmpty) {
                        editText.activeTextAppearance?.let { TextViewCompat.setTextAppearance(editText, it) }
                    }
                }
                State.INACTIVE -> {
                    editText.isEnabled = true
                    editText.setBackgroundResource(editText.inactiveBackground!!)
                    editText.backgroundTintList = ContextCompat.getColorStateList(editText.context, R.color.gray200)
                    val appearance = editText.inactivePlaceholderTextAppearance
                    if (isTextEmpty && appearance != null) {
                        TextViewCompat.setTextAppearance(editText, appearance)
                    } else if (!isTextEmpty) {
                        editText.inactiveTextAppearance?.let { TextViewCompat.setTextAppearance(editText, it) }
                    }
                }
                State.DISABLED -> {
                    // Only DISABLED turns the view off; it shares the inactive background and grey
                    // tint with INACTIVE.
                    editText.isEnabled = false
                    editText.setBackgroundResource(editText.inactiveBackground!!)
                    editText.backgroundTintList = ContextCompat.getColorStateList(editText.context, R.color.gray200)
                    val appearance = editText.disabledPlaceholderTextAppearance
                    if (isTextEmpty && appearance != null) {
                        TextViewCompat.setTextAppearance(editText, appearance)
                    } else if (!isTextEmpty) {
                        editText.disabledTextAppearance?.let { TextViewCompat.setTextAppearance(editText, it) }
                    }
                }
                State.ERROR -> {
                    editText.isEnabled = true
                    editText.setBackgroundResource(editText.activeBackground!!)
                    editText.backgroundTintList = ContextCompat.getColorStateList(editText.context, R.color.tada_red)
                    val appearance = editText.errorPlaceholderTextAppearance
                    if (isTextEmpty && appearance != null) {
                        TextViewCompat.setTextAppearance(editText, appearance)
                    } else if (!isTextEmpty) {
                        editText.errorTextAppearance?.let { TextViewCompat.setTextAppearance(editText, it) }
                    }
                }
            }
            // The relative setter keeps start and end paddings on their own sides in right-to-left
            // layouts.
            editText.setPaddingRelative(start, top, end, bottom)
        }
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.StatefulUnderlineEditText)

        // activeTextAppearance is the root of every text fallback, so construction fails here when
        // it is missing.
        if (!array.hasValue(R.styleable.StatefulUnderlineEditText_activeTextAppearance)) {
            throw IllegalStateException("attr 'activeTextAppearance' must be defined.")
        }
        activeTextAppearance = array.getResourceIdOrThrow(
            R.styleable.StatefulUnderlineEditText_activeTextAppearance)
        activePlaceholderTextAppearance = when {
            array.hasValue(R.styleable.StatefulUnderlineEditText_activePlaceholderTextAppearance) -> {
                array.getResourceIdOrThrow(R.styleable.StatefulUnderlineEditText_activePlaceholderTextAppearance)
            }
            // The check above made the attribute required, so this branch always matches here.
            // Without a placeholder attribute, the active placeholder equals activeTextAppearance.
            array.hasValue(R.styleable.StatefulUnderlineEditText_activeTextAppearance) -> {
                activeTextAppearance
            }
            else -> {
                activePlaceholderTextAppearance
            }
        }
        inactiveTextAppearance = if (array.hasValue(R.styleable.StatefulUnderlineEditText_inactiveTextAppearance)) {
            array.getResourceIdOrThrow(R.styleable.StatefulUnderlineEditText_inactiveTextAppearance)
        } else {
            activeTextAppearance
        }
        inactivePlaceholderTextAppearance = when {
            array.hasValue(R.styleable.StatefulUnderlineEditText_inactivePlaceholderTextAppearance) -> {
                array.getResourceIdOrThrow(R.styleable.StatefulUnderlineEditText_inactivePlaceholderTextAppearance)
            }
            array.hasValue(R.styleable.StatefulUnderlineEditText_inactiveTextAppearance) -> {
                inactiveTextAppearance
            }
            else -> {
                activePlaceholderTextAppearance
            }
        }
        disabledTextAppearance = if (array.hasValue(R.styleable.StatefulUnderlineEditText_disabledTextAppearance)) {
            array.getResourceIdOrThrow(R.styleable.StatefulUnderlineEditText_disabledTextAppearance)
        } else {
            inactiveTextAppearance
        }
        disabledPlaceholderTextAppearance = when {
            array.hasValue(R.styleable.StatefulUnderlineEditText_disabledPlaceholderTextAppearance) -> {
                array.getResourceIdOrThrow(R.styleable.StatefulUnderlineEditText_disabledPlaceholderTextAppearance)
            }
            array.hasValue(R.styleable.StatefulUnderlineEditText_disabledTextAppearance) -> {
                disabledTextAppearance
            }
            else -> {
                inactivePlaceholderTextAppearance
            }
        }
        // Error falls back to the active values. With only A and P set, the error text is A and
        // the error placeholder is P.
        errorTextAppearance = if (array.hasValue(R.styleable.StatefulUnderlineEditText_errorTextAppearance)) {
            array.getResourceIdOrThrow(R.styleable.StatefulUnderlineEditText_errorTextAppearance)
        } else {
            activeTextAppearance
        }
        errorPlaceholderTextAppearance = when {
            array.hasValue(R.styleable.StatefulUnderlineEditText_errorPlaceholderTextAppearance) -> {
                array.getResourceIdOrThrow(R.styleable.StatefulUnderlineEditText_errorPlaceholderTextAppearance)
            }
            array.hasValue(R.styleable.StatefulUnderlineEditText_errorTextAppearance) -> {
                errorTextAppearance
            }
            else -> {
                activePlaceholderTextAppearance
            }
        }

        // activeBackground is required just like activeTextAppearance.
        if (!array.hasValue(R.styleable.StatefulUnderlineEditText_activeBackground)) {
            throw IllegalStateException("attr 'activeBackground' must be defined.")
        }
        activeBackground = array.getResourceIdOrThrow(R.styleable.StatefulUnderlineEditText_activeBackground)
        inactiveBackground = if (array.hasValue(R.styleable.StatefulUnderlineEditText_inactiveBackground)) {
            array.getResourceIdOrThrow(R.styleable.StatefulUnderlineEditText_inactiveBackground)
        } else {
            inactiveBackground
        }

        // The TypedArray is released only after every id has been copied into fields.
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // combineLatest emits the current pair at once because both subjects hold defaults, then
        // emits again on each change to either one. distinctUntilChanged drops a pair equal to the
        // previous one. Each attach builds a fresh subscription, so the latest pair is applied
        // again after re-attachment.
        RxSubscriptions.subscribe(
            Observables.combineLatest(stateSubject, textEmptySubject)
                .distinctUntilChanged()
                .untilDetachObservable(this),
            onNext = { (state, isTextEmpty) ->
                MainThread.runOnMainThread(StateUpdateAction(this, state, isTextEmpty))
            }
        )
    }
}
