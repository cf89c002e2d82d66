/*
 * Holds a title text, a MaterialRatingBar and a comment text. The root view and iconImage are
 * accepted by the constructor but not kept.
 */
package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingBinding {
  public final TadaTextView titleText;

  public final MaterialRatingBar ratingBar;

  public final TadaTextView commentText;

  public RatingBinding(View rootView, TadaTextView titleText, TadaImageView iconImage,
      MaterialRatingBar ratingBar, TadaTextView commentText) {
    this.titleText = titleText;
    this.ratingBar = ratingBar;
    this.commentText = commentText;
  }
}
