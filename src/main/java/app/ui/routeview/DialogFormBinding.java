/*
 * Holds the views of a dialog form rooted at a DialogFormView: a header with title, message and
 * close image, an underlined input field, and a keyboard-aware container.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormView;
import kr.co.talvatix.tada.view.KeyboardAwareConstraintLayout;
import kr.co.talvatix.tada.view.StatefulUnderlineEditText;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class DialogFormBinding {
  public final TadaImageView closeImage;

  public final TadaLinearLayout formLayout;

  public final TadaLinearLayout headerLayout;

  public final StatefulUnderlineEditText inputField;

  public final KeyboardAwareConstraintLayout keyboardLayout;

  public final TadaTextView messageText;

  public final TadaTextView titleText;

  /**
   * containerLayout and the root are accepted but not stored, and formLayout, the sixth argument,
   * is the one kept. containerLayout and formLayout share a type, so swapping them at a call site
   * still compiles.
   */
  public DialogFormBinding(DialogFormView rootView, TadaLinearLayout containerLayout,
      TadaLinearLayout headerLayout, StatefulUnderlineEditText inputField,
      KeyboardAwareConstraintLayout keyboardLayout, TadaLinearLayout formLayout, TadaImageView closeImage,
      TadaTextView messageText, TadaTextView titleText) {
    this.closeImage = closeImage;
    this.formLayout = formLayout;
    this.headerLayout = headerLayout;
    this.inputField = inputField;
    this.keyboardLayout = keyboardLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
