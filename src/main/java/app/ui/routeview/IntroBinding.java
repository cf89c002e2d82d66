/*
 * Holds the title, two texts, a divider, and the content and footer layouts of the intro screen.
 * The IntroView root is not stored.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroView;
import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaView;

public final class IntroBinding {
  public final TadaConstraintLayout contentLayout;

  public final TadaView divider;

  public final TadaConstraintLayout footerLayout;

  public final TadaTextView primaryText;

  public final TadaTextView secondaryText;

  public final TadaTextView titleText;

  /**
   * Arguments go title, content, footer, primary, secondary, divider. primaryText and
   * secondaryText share a type, so their order at call sites is not checked by the compiler.
   */
  public IntroBinding(IntroView rootView, TadaTextView titleText,
      TadaConstraintLayout contentLayout, TadaConstraintLayout footerLayout,
      TadaTextView primaryText, TadaTextView secondaryText, TadaView divider) {
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
  }
}
