/*
 * Consumer that shows the my-location overlay in the configured mode when it receives true and
 * hides it when it receives false.
 */
package f.a.a.a.a.map

import app.map.base.MyLocationMode
import app.map.base.MapController
import io.reactivex.rxjava3.functions.Consumer

internal class MyLocationVisibilityConsumer<T>(
    private val mapView: MapController<*, *>,
    private val visibility: MyLocationMode
) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        mapView.setIsMyLocationVisibility(
            if (t as Boolean) {
                visibility
            } else {
                MyLocationMode.HIDDEN
            }
        )
    }
}
