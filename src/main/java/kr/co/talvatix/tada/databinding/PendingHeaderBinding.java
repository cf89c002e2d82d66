// View binding for R.layout.pending_header, in the form Android's build generates it from the layout.
package kr.co.talvatix.tada.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Binds a root view inflated elsewhere; there is no inflate method, so callers pass a view that
 * already holds image, subtitle, title and type.
 */
public final class PendingHeaderBinding {
  private final View rootView;

  public final TadaImageView image;

  public final TadaTextView subtitle;

  public final TadaTextView title;

  public final TadaTextView type;

  private PendingHeaderBinding(View rootView,
      TadaImageView image,
      TadaTextView subtitle,
      TadaTextView title,
      TadaTextView type) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
    this.type = type;
  }

  public View getRoot() {
    return rootView;
  }

  public static PendingHeaderBinding bind(View rootView) {
    int id;
    // Views are looked up in the order image, subtitle, title, type, and the first one missing
    // ends the search. With subtitle and type both absent, the error names subtitle.
    missingId: {
      id = R.id.image;
      TadaImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TadaTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TadaTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TadaTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new PendingHeaderBinding(rootView, image, subtitle, title, type);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
