/*
 * Builds a one-field text dialog: a title, an optional subtitle, an editable input and a row of
 * equal-width buttons, all read from presenter.initParams. The setup runs in detach(), so binding
 * (set in onFinishInflate), keyboardHeightDetector, presenter and interactableDelegate must all be
 * in place before it is called. Edits, cancel and submit are sent to whatever interactableDelegate
 * returns at that moment. Every Rx subscription is tied to untilDetach on this view. The keyboard
 * is shown once the window has focus and hidden when the view leaves the window.
 */
package kr.co.talvatix.tada.rider.root.dialog_form

import app.util.clicks
import app.util.dpToIntPx
import app.util.hideKeyboard
import app.util.setVisibleOrGone
import app.util.untilDetach
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.util.addPaddingForStatusBar
import app.util.showKeyboard
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.StatefulUnderlineEditText
import kr.co.talvatix.tada.widget.TadaFrameLayout
import kr.co.talvatix.tada.widget.TadaTextView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rib.actionable.Detachable
import app.codeform.input.KeyboardHeightProvider
import app.alert.ButtonStyle
import app.di.session.AnalyticsEvent
import tada.app.core.rider.ui.databinding.DialogFormViewBinding
import dialogform.DialogFormInitParams
import dialogform.DialogFormInput
import dialogform.DialogFormModel
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jakewharton.rxbinding4.widget.textChanges

class DialogFormView(
  context: Context, attrs: AttributeSet?
) : TadaFrameLayout(context, attrs), Detachable {

  /**
   * Passed to keyboardAwareView in detach(), so it must be assigned before that call.
   */
  lateinit var keyboardHeightDetector: KeyboardHeightProvider

  lateinit var presenter: DialogFormModel

  /**
   * Read again through presenter on every access, so a presenter swapped after setup changes later
   * reads.
   */
  private val initParams: DialogFormInitParams
    get() = presenter.initParams

  /**
   * Evaluated on every use of interactable; when it returns null, clicks and text edits are
   * silently dropped because of the ?. calls.
   */
  lateinit var interactableDelegate: () -> DialogFormInput?

  val interactable: DialogFormInput?
    get() = interactableDelegate()

  /**
   * Bound in onFinishInflate; any use before inflation finishes throws, because it is lateinit.
   */
  private lateinit var binding: DialogFormViewBinding

  override fun detach() {
    addPaddingForStatusBar()
    binding.keyboardAwareView.attachHeightDetector(keyboardHeightDetector)

    // A tap on the dialog outside the input dismisses the keyboard.
    setOnClickListener {
      binding.input.hideKeyboard()
    }

    binding.title.setText(initParams.title)

    // When there is no subtitle, the container is hidden, but the icon and text setters still run
    // with null values.
    binding.subtitleContainer.setVisibleOrGone(initParams.subtitle != null)
    binding.subtitleIcon.setImageDrawable(initParams.subtitle?.icon)
    binding.subtitleText.setText(initParams.subtitle?.text)

    binding.input.setText(initParams.prefilledText)
    binding.input.setHint(initParams.placeholder)
    // Each focus change switches the underline state and then reapplies 10dp top and bottom
    // padding, keeping the current left and right padding. Gaining focus also shows the keyboard,
    // and losing focus hides it.
    binding.input.addOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
      binding.input.state = (
        if (hasFocus) StatefulUnderlineEditText.State.ACTIVE else StatefulUnderlineEditText.State.INACTIVE
      )
      val paddingPx = context.dpToIntPx(10)
      binding.input.setPadding(binding.input.paddingLeft,
                               paddingPx,
                               binding.input.paddingRight,
                               paddingPx)
      if (hasFocus) {
        binding.input.showKeyboard()
      } else {
        binding.input.hideKeyboard()
      }
    })

    // Posted so the same 10dp vertical padding is applied after work already queued on the view's
    // message loop has run.
    this.post {
      val paddingPx = context.dpToIntPx(10)
      binding.input.setPadding(binding.input.paddingLeft,
                               paddingPx,
                               binding.input.paddingRight,
                               paddingPx)
    }

    val cancelButtonText = context.getString(R.string.common_cancel)
    addButton(
      cancelButtonText,
      ButtonStyle.CANCEL,
      {
        interactable?.close()
      },
      AnalyticsEvent.BIZ_REASON_EDITOR_CANCEL
    )

    addButton(
      initParams.okButtonText,
      ButtonStyle.OK,
      {
        // A null Editable is submitted as an empty string.
        interactable?.onSubmit(binding.input.text?.toString() ?: "")
      },
      AnalyticsEvent.BIZ_REASON_EDITOR_CONFIRM
    )

    // RxBinding's textChanges also emits the current text when subscribed, so the prefilled text
    // is forwarded at once, followed by every later edit.
    binding.input.textChanges().untilDetach(this)
      .subscribeBy {
        interactable?.setText(it.toString())
      }

    // If the window already has focus, the keyboard opens on the next loop pass. Otherwise the
    // code waits for focus to be gained.
    if (hasWindowFocus()) {
      this.post {
        binding.input.showKeyboard()
      }
    } else {
      val vto = viewTreeObserver
      vto.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
          // Focus-loss events are ignored, and the listener removes itself after the first focus
          // gain, so the keyboard is opened only once.
          if (hasFocus) {
            this@DialogFormView.post {
              binding.input.showKeyboard()
            }
            // the captured observer may have been replaced; fall back to the current one
            if (vto.isAlive) {
              vto.removeOnWindowFocusChangeListener(this)
            } else {
              viewTreeObserver.removeOnWindowFocusChangeListener(this)
            }
          }
        }
      })
    }
  }


  /**
   * Builds a button whose font and colour follow the style: CANCEL uses the regular face, and OK
   * and DESTRUCTIVE use the bold face. Clicks are recorded under viewClick, then run onClick, if
   * any, until this view detaches.
   */
  fun addButton(
    text: String?,
    style: ButtonStyle,
    onClick: (() -> Unit)?,
    viewClick: AnalyticsEvent
  ) {
    val button = TadaTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
      gravity = Gravity.CENTER
      typeface = if (style == ButtonStyle.CANCEL) {
        ResourcesCompat.getFont(context, R.font.spoqa_han_sans_regular)
      } else {
        ResourcesCompat.getFont(context, R.font.spoqa_han_sans_bold)
      }
      setTextColor(
        ContextCompat.getColor(
          context, when (style) {
            ButtonStyle.OK -> R.color.tada_alert_ok_button_text_color
            ButtonStyle.CANCEL -> R.color.tada_alert_cancel_button_text_color
            ButtonStyle.DESTRUCTIVE -> R.color.tada_alert_destructive_button_text_color
          }
        )
      )
      setBackgroundColor(ContextCompat.getColor(context, R.color.tada_alert_button_bg))
      cornerRadiusBottomLeft = context.dpToIntPx(4).toFloat()
      cornerRadiusBottomRight = context.dpToIntPx(4).toFloat()
      setText(text)
      this.clicks(viewClick).untilDetach(this@DialogFormView)
        .subscribeBy { onClick?.invoke() }
    }
    // A zero width with weight 1 splits the container equally, so two buttons take half each.
    binding.buttonContainer.addView(button,
                                    LinearLayout.LayoutParams(0,
                                                              LinearLayout.LayoutParams.MATCH_PARENT,
                                                              1.0f))
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Closes any keyboard left open when the dialog leaves the window.
    binding.input.hideKeyboard()
  }


  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = DialogFormViewBinding.bind(this)
  }
}
