/*
 * Builds a one-character-per-field code entry row from the codeLength attribute, laid out as an
 * equal-weight horizontal chain. Each field is given a text watcher and a backspace listener, and
 * the last field is given a done-action listener, all from app.codeform.input. Changes are read
 * through codeChangeSubject: codeCompletes maps each signal to isFilled and emits only when that
 * result changes. The code property joins the field texts, and its setter fills the fields from a
 * string and then moves the keyboard to the next field.
 */
package kr.co.talvatix.tada.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.codeform.input.BackspaceKeyListener
import app.codeform.input.CodeFormTextWatcher
import app.codeform.input.DoneActionListener
import app.di.R
import app.util.dpToIntPx
import app.util.showKeyboard
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class CodeFormView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs) {

    /**
     * Created with a default of Unit, so a new codeCompletes subscriber gets the current filled
     * state at once.
     */
    val codeChangeSubject = BehaviorSubject.createDefault(Unit)
    val editorActionSubject = PublishSubject.create<Unit>()

    lateinit var editTexts: List<StatefulUnderlineEditText>

    init {
        this.isClickable = true
        this.isFocusable = false

        val a = context.obtainStyledAttributes(attrs, R.styleable.CodeFormView)
        var codeFormStyle = a.getResourceId(R.styleable.CodeFormView_codeFormStyle, 0)
        // A missing codeLength attribute throws, so every layout using this view must set it.
        if (!a.hasValue(R.styleable.CodeFormView_codeLength)) {
            throw IllegalArgumentException("Attribute not defined in set.")
        }
        // Coerced to at least 1, so editTexts is never empty and the reduce calls in code and
        // isFilled cannot fail on an empty list.
        val codeLength = a.getInteger(R.styleable.CodeFormView_codeLength, 0).coerceAtLeast(1)
        // -1 marks "not given", which leaves each field with its default input type.
        var inputType: Int = a.getInteger(R.styleable.CodeFormView_android_inputType, -1)

        a.recycle()

        this.editTexts = (0 until codeLength).map {
            StatefulUnderlineEditText(ContextThemeWrapper(context, codeFormStyle))
                .apply {
                    id = View.generateViewId()
                    gravity = Gravity.CENTER
                    // Limits each field to one character.
                    val lengthLimitFilter = InputFilter.LengthFilter(1)
                    filters = arrayOf(lengthLimitFilter)
                    setSingleLine()
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                    if (inputType != -1) {
                        this.inputType = inputType
                    }

                    addTextChangedListener(CodeFormTextWatcher(it, this@CodeFormView))

                    setOnKeyListener(BackspaceKeyListener(this, it, this@CodeFormView))

                    // Size 0 by 0 means match constraints, so the chain's weights decide each
                    // field's width.
                    addView(this, ConstraintLayout.LayoutParams(0, 0))
                }
                .also {
                    // Layout previews show "0" in every field so the row is visible.
                    if (it.isInEditMode) {
                        @Suppress("SetTextI18n")
                        it.setText("0")
                    }
                }
        }

        val lastIdEditText = editTexts.last()
        lastIdEditText.setOnEditorActionListener(
            DoneActionListener(this)
        )

        // Chains the fields horizontally with equal weight and a small gap between neighbours.
        editTexts.forEachIndexed { index, editText ->
            val previousEditText = editTexts.getOrNull(index - 1)
            val nextEditText = editTexts.getOrNull(index + 1)

            ConstraintSet()
                .apply {
                    // Each pass clones the current layout, so constraints set for earlier fields
                    // are kept when this set is applied.
                    clone(this@CodeFormView)
                    setHorizontalWeight(editText.id, 1f)
                    connect(editText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                    connect(editText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

                    // The first and last fields chain to the parent, so the row spans the whole
                    // width.
                    addToHorizontalChain(
                        editText.id,
                        previousEditText?.id ?: ConstraintSet.PARENT_ID,
                        nextEditText?.id ?: ConstraintSet.PARENT_ID
                    )

                    if (previousEditText != null) {
                        setMargin(editText.id, ConstraintSet.START, context.dpToIntPx(4))
                    }
                    applyTo(this@CodeFormView)
                }
        }
    }

    val codeCompletes: Observable<Boolean>
        get() = codeChangeSubject
            .map { isFilled() }
            .distinctUntilChanged()

    val editorActions: Observable<Unit>
        get() = editorActionSubject.hide()

    var code: String
        get() = editTexts
            .map { it.text.toString() }
            .reduce { acc, next -> acc + next }
        set(value) {
            // Extra characters beyond the field count are ignored. For example, "12" with 4 fields
            // fills fields 0 and 1.
            val min = Math.min(value.length, editTexts.size)
            for (i in 0 until min) {
                editTexts[i].setText(value[i].toString())
            }

            // Focuses the first unfilled field, or the last field when the input fills them all.
            // For example, "12" with 4 fields gives index 2, and "123456" gives min(6, 3) = 3.
            val last = Math.min(value.length, editTexts.size - 1)
            editTexts[last].showKeyboard()
        }

    /**
     * True only when no field is null or empty.
     */
    fun isFilled(): Boolean = editTexts
        .map { it.text.isNullOrEmpty() }
        .reduce { acc, next -> acc || next }.not()

}
