package f.a.a.a.a.map

import app.map.base.MyLocationMode
import app.android.client.rider.main.overlay.MapViewController
import io.reactivex.rxjava3.functions.Consumer

internal class MyLocationVisibilityConsumer<T>(
    private val mapView: MapViewController,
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
