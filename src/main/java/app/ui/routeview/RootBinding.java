/*
 * Wraps a single linear-layout root with no children bound. PendingBinding holds one of these.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.widget.TadaLinearLayout;

public final class RootBinding {
  public final TadaLinearLayout rootLayout;

  public RootBinding(TadaLinearLayout rootView) {
    this.rootLayout = rootView;
  }
}
