// View binding for R.layout.review_improvements_view, in the form Android's build generates it from the layout.
package app.ui.routeview;

import android.view.View;
import com.google.android.flexbox.FlexboxLayout;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Holds the seven required child views of the review improvements layout under a root kept as a
 * plain View. bind is the only way to build one, and it never builds one with a null field.
 */
public final class ReviewImprovementsViewBinding {
  private final View rootView;

  public final TadaTextView customComment;

  public final TadaTextView customCommentButton;

  public final TadaTextView improvementsContentText;

  public final TadaLinearLayout preventMatchingButton;

  public final TadaImageView preventMatchingIcon;

  public final TadaTextView preventMatchingText;

  /**
   * The only field here whose class is not one of the project's own widgets; FlexboxLayout comes
   * from the Flexbox library.
   */
  public final FlexboxLayout tagContainer;

  private ReviewImprovementsViewBinding(View rootView,
      TadaTextView customComment,
      TadaTextView customCommentButton,
      TadaTextView improvementsContentText,
      TadaLinearLayout preventMatchingButton,
      TadaImageView preventMatchingIcon,
      TadaTextView preventMatchingText,
      FlexboxLayout tagContainer) {
    this.rootView = rootView;
    this.customComment = customComment;
    this.customCommentButton = customCommentButton;
    this.improvementsContentText = improvementsContentText;
    this.preventMatchingButton = preventMatchingButton;
    this.preventMatchingIcon = preventMatchingIcon;
    this.preventMatchingText = preventMatchingText;
    this.tagContainer = tagContainer;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Checks the IDs in declaration order, from custom_comment to tag_container, and throws on the
   * first one missing from rootView's subtree. A later missing view goes unreported, so fixing one
   * ID in the layout can expose the next.
   */
  public static ReviewImprovementsViewBinding bind(View rootView) {
    // Set before each lookup, so after a break it names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.custom_comment;
      TadaTextView customComment = rootView.findViewById(id);
      if (customComment == null) {
        break missingId;
      }

      id = R.id.custom_comment_button;
      TadaTextView customCommentButton = rootView.findViewById(id);
      if (customCommentButton == null) {
        break missingId;
      }

      id = R.id.improvements_content_text;
      TadaTextView improvementsContentText = rootView.findViewById(id);
      if (improvementsContentText == null) {
        break missingId;
      }

      id = R.id.prevent_matching_button;
      TadaLinearLayout preventMatchingButton = rootView.findViewById(id);
      if (preventMatchingButton == null) {
        break missingId;
      }

      id = R.id.prevent_matching_icon;
      TadaImageView preventMatchingIcon = rootView.findViewById(id);
      if (preventMatchingIcon == null) {
        break missingId;
      }

      id = R.id.prevent_matching_text;
      TadaTextView preventMatchingText = rootView.findViewById(id);
      if (preventMatchingText == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FlexboxLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View whose subtree has these seven IDs binds, whatever
      // its class.
      return new ReviewImprovementsViewBinding(rootView, customComment, customCommentButton, improvementsContentText, preventMatchingButton, preventMatchingIcon, preventMatchingText, tagContainer);
    }
    // getResourceName expands the int ID into the package:id/entry form, for example ending in
    // id/prevent_matching_icon, so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
