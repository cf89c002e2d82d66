/*
 * Extends AppComponent with an alert dialog factory, a map lifecycle binder and a throwable
 * callback, all under unrelated property names.
 */
package f.a.a.a.a.map

import app.rib.interactor.AppComponent
import app.rider.api.ThrowableCallback as ApiErrorHandler
import app.map.overlay.MapLifecycleBinder
import app.alert.AlertDialogFactory

interface MapDependencies: AppComponent {
    val placeRepository: AlertDialogFactory
    val routeSource: MapLifecycleBinder
    val locationPolicy: ApiErrorHandler
}
