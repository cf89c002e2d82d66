/*
 * Binds a linear-layout root that holds an action button and a title text. It looks up both
 * children by resource id and throws as soon as either one is absent.
 */
package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaButton;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class ButtonTextBinding {
  public final TadaButton actionButton;

  public final TadaTextView titleText;

  public ButtonTextBinding(TadaLinearLayout rootView, TadaButton actionButton,
      TadaTextView titleText) {
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public static ButtonTextBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.action_button;
      TadaButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TadaTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to the linear-layout type, so a root of another class throws
      // ClassCastException here even when both children exist.
      return new ButtonTextBinding((TadaLinearLayout) rootView, actionButton, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view, for example a name ending in id/action_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
