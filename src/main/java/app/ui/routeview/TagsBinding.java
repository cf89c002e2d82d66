/*
 * Holds a tag section: title, subtitle, value and description texts, an icon, a linear content
 * layout, and a FlexboxLayout that wraps its children onto new lines when space runs out.
 */
package app.ui.routeview;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class TagsBinding {
  public final TadaTextView titleText;

  public final TadaImageView iconImage;

  public final TadaTextView subtitleText;

  public final TadaTextView valueText;

  public final TadaTextView descriptionText;

  public final TadaLinearLayout contentLayout;

  public final FlexboxLayout flexLayout;

  /**
   * The root is not stored. iconImage is the sixth argument even though it is the second field
   * set, and the four text views share a type, so call sites must match the parameter list.
   */
  public TagsBinding(View rootView, TadaTextView titleText, TadaTextView subtitleText,
      TadaTextView valueText, TadaLinearLayout contentLayout, TadaImageView iconImage,
      TadaTextView descriptionText, FlexboxLayout flexLayout) {
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.flexLayout = flexLayout;
  }
}
