package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.rider.root.main.location.RouteDotView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;

/**
 * Keeps only the container and route dot; the rootView argument is accepted but never stored.
 */
public final class RouteViewRefs {
    public final TadaLinearLayout container;
    public final RouteDotView routeDot;

    public RouteViewRefs(
        View rootView,
        TadaLinearLayout container,
        RouteDotView routeDot
    ) {
        this.container = container;
        this.routeDot = routeDot;
    }
}
