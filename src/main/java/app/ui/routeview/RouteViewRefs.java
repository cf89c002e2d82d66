/*
 * Binds a route row's root view to its container and route-dot children. Each child is looked up
 * by resource ID, and binding fails at once when either one is absent.
 */
package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.main.location.RouteDotView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;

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

    /**
     * The labeled block exits at the first missing view while id still holds that view's ID, so
     * the exception names it. For example, a missing route_dot gives a message ending in that ID's
     * full resource name in package:type/entry form.
     */
    public static RouteViewRefs bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            TadaLinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.route_dot;
            RouteDotView routeDot = rootView.findViewById(id);
            if (routeDot == null) {
                break missingId;
            }

            return new RouteViewRefs(rootView, container, routeDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
