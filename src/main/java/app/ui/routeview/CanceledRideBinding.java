/*
 * Holds the child views of the canceled-ride screen, whose root is a CanceledView: an action row
 * with an icon, a content area, a footer with a divider, a title, and a detail row with an image
 * and text.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView;
import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaView;

public final class CanceledRideBinding {
  public final TadaLinearLayout actionLayout;

  public final TadaTextView actionText;

  public final TadaLinearLayout contentLayout;

  public final TadaView divider;

  public final TadaConstraintLayout footerLayout;

  public final TadaImageView detailImage;

  public final TadaLinearLayout detailLayout;

  public final TadaTextView detailText;

  public final TadaTextView titleText;

  public final TadaImageView iconImage;

  /**
   * The constructor takes thirteen arguments but has only ten fields; the root, secondaryImage and
   * secondaryText are dropped. Argument order differs from assignment order (iconImage is the
   * third argument but the last field set), so callers must follow the parameter list.
   */
  public CanceledRideBinding(CanceledView rootView, TadaLinearLayout actionLayout,
      TadaImageView iconImage, TadaTextView actionText, TadaView divider,
      TadaConstraintLayout footerLayout, TadaLinearLayout contentLayout, TadaImageView secondaryImage,
      TadaTextView detailText, TadaTextView secondaryText, TadaLinearLayout detailLayout,
      TadaImageView detailImage, TadaTextView titleText) {
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.detailImage = detailImage;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}
