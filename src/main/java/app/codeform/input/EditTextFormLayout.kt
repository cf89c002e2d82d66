/*
 * Runs a form of underlined edit texts. Once setEditTexts supplies the fields, bindObservables
 * wires Rx streams that turn focus changes, text edits and external errors into each field's
 * underline state, an error message and a progress bar. It also gives first focus to a chosen
 * field once the window has focus. It calls focusEater when the keyboard closes while a field has
 * focus, or when keyboardHider is clicked. The current error sits in a BehaviorSubject seeded with
 * NoError. keyboardHeightDetector and focusEater are lateinit and must be set before setEditTexts,
 * because bindObservables reads both.
 */
package app.codeform.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import app.R
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.Callback
import app.ui.state.ViewState
import app.util.clicksWithoutLog
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.showKeyboard
import app.util.untilDetachObservable
import app.view.corner.FocusObservable
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.view.KeyboardAwareConstraintLayout
import kr.co.talvatix.tada.view.StatefulUnderlineEditText

open class EditTextFormLayout(context: Context, attrs: AttributeSet?) :
  KeyboardAwareConstraintLayout(context, attrs) {
  var keyboardHider: View? = null

  protected lateinit var editTexts: List<StatefulUnderlineEditText>
  protected var focusedEditText: StatefulUnderlineEditText? = null
  protected var externalErrors: Observable<ErrorInfo>? = null
  protected var externalProgress: Observable<ViewState>? = null

  var errorMessageView: TextView? = null
  var progressBar: ProgressBar? = null

  /**
   * Gates the keyboard-height stream. It starts true only when no first-focus field is given, and
   * is set true just before that field opens its keyboard.
   */
  protected var noFocusTarget = false

  lateinit var keyboardHeightDetector: KeyboardHeightProvider

  lateinit var focusEater: Callback

  private val errorInternalSubject: BehaviorSubject<ErrorInfo> = BehaviorSubject.createDefault(ErrorInfo.NoError)
  private val initialFocusSubject = BehaviorSubject.create<Unit>()

  sealed class ErrorInfo {
    object NoError : ErrorInfo()

    data class Error(
      val editTexts: Set<StatefulUnderlineEditText>,
      val message: String
    ) : ErrorInfo()
  }

  open fun onEditTextFocused(editText: StatefulUnderlineEditText) {
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    keyboardHider = findViewById(R.id.keyboard_hider)
    errorMessageView = findViewById(R.id.error_message)
    progressBar = findViewById(R.id.progress)
    isFocusable = true
    isFocusableInTouchMode = true
  }

  /**
   * Precedence is DISABLED, then ERROR, then ACTIVE for the focused field, else INACTIVE. Any
   * Error puts every enabled field in ERROR, whichever fields its set lists.
   */
  protected fun updateEditTextStates() {
    editTexts.forEach { editText ->
      val state = when {
        !editText.isEnabled -> StatefulUnderlineEditText.State.DISABLED
        errorInternalSubject.value!!.let {
          when (it) {
            ErrorInfo.NoError -> false
            is ErrorInfo.Error -> true
          }
        } -> StatefulUnderlineEditText.State.ERROR
        editText.hasFocus() -> StatefulUnderlineEditText.State.ACTIVE
        else -> StatefulUnderlineEditText.State.INACTIVE
      }
      editText.state = state
    }
  }

  /**
   * A null focusedEditText sets noFocusTarget at once. Each call adds a fresh set of
   * subscriptions.
   */
  fun setEditTexts(
    editTexts: List<StatefulUnderlineEditText>,
    focusedEditText: StatefulUnderlineEditText?,
    externalErrors: Observable<ErrorInfo>? = null,
    externalProgress: Observable<ViewState>? = null
  ) {
    this.editTexts = editTexts
    this.focusedEditText = focusedEditText
    noFocusTarget = focusedEditText == null
    this.externalErrors = externalErrors
    this.externalProgress = externalProgress
    bindObservables()
  }

  /** Binds [editTexts] with [focusedEditText] as the first focus, as setEditTexts does. */
  fun setUpForm(editTexts: List<StatefulUnderlineEditText>, focusedEditText: StatefulUnderlineEditText?) {
    setEditTexts(editTexts, focusedEditText)
  }

  protected fun bindObservables() {
    attachHeightDetector(keyboardHeightDetector)

    keyboardHeightDetector
      .heightChanges()
      .skipWhile {
        // skipWhile drops heights until noFocusTarget is true and a nonzero height arrives, then
        // lets everything through. For example, 0 is skipped while first focus is pending; after
        // the post raises the flag, 820 passes; a later 0 while a field has focus calls
        // focusEater.
        noFocusTarget.not() || it == 0
      }
      .filter {
        (it == 0) && editTexts.any { it.hasFocus() }
      }
      .untilDetachObservable(this)
      .subscribeBy {
        focusEater()
      }

    keyboardHider
      ?.clicksWithoutLog()
      ?.untilDetachObservable(this)
      ?.subscribeBy {
        focusEater()
      }

    editTexts.forEach { editText ->
      editText
        .afterTextChangeEvents()
        .map {
          // Only a change in length clears the error, because distinctUntilChanged drops events
          // whose length matches the previous one; swapping one character for another keeps it.
          it.editable?.length ?: 0
        }
        .distinctUntilChanged()
        .untilDetachObservable(this)
        .subscribeBy {
          errorInternalSubject.onNext(ErrorInfo.NoError)
        }
      FocusObservable(editText)
        .untilDetachObservable(this)
        .subscribeBy { focused ->
          if (focused) {
            // Only a focus gain opens the keyboard, but onEditTextFocused below runs for every
            // emission, losses included.
            editText.showKeyboard()
          }
          onEditTextFocused(editText)
        }
    }

    editTexts
      .map { FocusObservable(it) }
      .let { Observable.merge(it) }
      .map {
        // Optional wraps the focused field, or null when none has focus, because Rx streams cannot
        // carry null. States refresh only when the focused field changes.
        Optional(editTexts.find(StatefulUnderlineEditText::hasFocus))
      }
      .distinctUntilChanged()
      .untilDetachObservable(this)
      .subscribeBy {
        updateEditTextStates()
      }

    externalErrors?.observeOnMain()?.untilDetachObservable(this)?.subscribeBy {
      errorInternalSubject.onNext(it)
    }

    // As a BehaviorSubject it emits its current value on subscription, so the message and states
    // are set right away.
    errorInternalSubject
      .observeOnMain()
      .untilDetachObservable(this)
      .subscribeBy {
        when (it) {
          ErrorInfo.NoError -> {
            errorMessageView?.text = ""
          }
          is ErrorInfo.Error -> {
            errorMessageView?.text = it.message
          }
        }
        updateEditTextStates()
      }

    externalProgress?.observeOnMain()?.untilDetachObservable(this)?.subscribeBy {
      progressBar?.setVisibleOrGone(it == ViewState.InProgress())
    }

    // Posting defers the focus to a later main-thread pass. The flag is raised before the keyboard
    // opens so its height passes skipWhile, and the emission completes
    // initialFocusingEditTextFocused.
    if (hasWindowFocus()) {
      focusedEditText?.let { editText ->
        post {
          noFocusTarget = true
          editText.showKeyboard()
          initialFocusSubject.onNext(Unit)
        }
      }
    } else {
      // Show the keyboard only after the window has gained focus.
      val viewTreeObserver = viewTreeObserver
      viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
          if (hasFocus) {
            focusedEditText?.let { editText ->
              post {
                noFocusTarget = true
                editText.showKeyboard()
                initialFocusSubject.onNext(Unit)
              }
            }
            // Removes itself after the first focus gain; if the captured observer is no longer
            // alive, the view's current observer is used.
            if (viewTreeObserver.isAlive) {
              viewTreeObserver.removeOnWindowFocusChangeListener(this)
            } else {
              getViewTreeObserver().removeOnWindowFocusChangeListener(this)
            }
          }
        }
      })
    }
  }

  /**
   * Completes once first focus was given, at once for late subscribers since the subject keeps its
   * value, or after one second with the timeout error swallowed, so it never fails.
   */
  val initialFocusingEditTextFocused: Completable
    get() = initialFocusSubject
      .hide()
      .firstElement()
      .timeout(1, TimeUnit.SECONDS)
      .ignoreElement()
      .onErrorComplete()
}
