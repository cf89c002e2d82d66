/*
 * Unwraps the Location from a MyLocation, throwing NullPointerException when it has none.
 */
package f.a.a.a.a.map

import app.di.MyLocation
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.Location

internal object LocationPositionExtractor : Function<MyLocation, Location> {
    override fun apply(t: MyLocation): Location = t.location!!
}
