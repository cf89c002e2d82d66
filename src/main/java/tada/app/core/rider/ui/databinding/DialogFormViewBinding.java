// View binding for R.layout.dialog_form_view, in the form Android's build generates it from the layout.
package tada.app.core.rider.ui.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormView;
import kr.co.talvatix.tada.view.KeyboardAwareConstraintLayout;
import kr.co.talvatix.tada.view.StatefulUnderlineEditText;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * The binding can only be made through bind, because the constructor is private; every view it
 * holds was found non-null.
 */
public final class DialogFormViewBinding {
  /**
   * The root is private but handed out through getRoot, already typed as DialogFormView.
   */
  private final DialogFormView rootView;

  public final TadaLinearLayout buttonContainer;

  public final StatefulUnderlineEditText input;

  public final KeyboardAwareConstraintLayout keyboardAwareView;

  public final TadaLinearLayout subtitleContainer;

  public final TadaImageView subtitleIcon;

  public final TadaTextView subtitleText;

  public final TadaTextView title;

  private DialogFormViewBinding(DialogFormView rootView,
      TadaLinearLayout buttonContainer,
      StatefulUnderlineEditText input,
      KeyboardAwareConstraintLayout keyboardAwareView,
      TadaLinearLayout subtitleContainer,
      TadaImageView subtitleIcon,
      TadaTextView subtitleText,
      TadaTextView title) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.input = input;
    this.keyboardAwareView = keyboardAwareView;
    this.subtitleContainer = subtitleContainer;
    this.subtitleIcon = subtitleIcon;
    this.subtitleText = subtitleText;
    this.title = title;
  }

  public DialogFormView getRoot() {
    return rootView;
  }

  public static DialogFormViewBinding bind(View rootView) {
    // The id holds the last id tried, so when the labeled block is left the message names exactly
    // the view that was missing.
    int id;
    // Each break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.button_container;
      // Every view is required, and the checks run in this order. If both input and title are
      // absent, for example, the error names input.
      TadaLinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.input;
      StatefulUnderlineEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.keyboard_aware_view;
      KeyboardAwareConstraintLayout keyboardAwareView = rootView.findViewById(id);
      if (keyboardAwareView == null) {
        break missingId;
      }

      id = R.id.subtitle_container;
      TadaLinearLayout subtitleContainer = rootView.findViewById(id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_icon;
      TadaImageView subtitleIcon = rootView.findViewById(id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TadaTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TadaTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a DialogFormView fails here with a ClassCastException rather than the
      // NullPointerException below.
      return new DialogFormViewBinding((DialogFormView) rootView, buttonContainer, input, keyboardAwareView, subtitleContainer, subtitleIcon, subtitleText, title);
    }
    // getResourceName gives the id's full name, with package, type and entry, for example one
    // ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
