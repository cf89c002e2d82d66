/*
 * Holds one review entry: an icon and a secondary icon, title, subtitle, value and footer texts,
 * and a MaterialRatingBar.
 */
package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ReviewItemBinding {
  public final TadaImageView iconImage;

  public final TadaTextView footerText;

  public final MaterialRatingBar ratingBar;

  public final TadaImageView secondaryIcon;

  public final TadaTextView subtitleText;

  public final TadaTextView titleText;

  public final TadaTextView valueText;

  /**
   * The four text views share one type and are passed as footer, subtitle, title, value, with
   * secondaryIcon between subtitle and title, so a swapped pair at a call site still compiles.
   * ratingBar is the last argument, and the root is not stored.
   */
  public ReviewItemBinding(View rootView, TadaImageView iconImage,
      TadaTextView footerText, TadaTextView subtitleText,
      TadaImageView secondaryIcon, TadaTextView titleText, TadaTextView valueText,
      MaterialRatingBar ratingBar) {
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.ratingBar = ratingBar;
    this.secondaryIcon = secondaryIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
