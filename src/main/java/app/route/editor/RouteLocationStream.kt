/*
 * Keeps the editor's route list in a BehaviorSubject. get reads the latest list synchronously, and
 * observe streams every change.
 */
package app.route.editor

import app.rx.holders.DataHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.rider.root.main.RouteLocation

class RouteLocationStream(
    initValue: List<RouteLocation?>
) : DataHolder<List<RouteLocation?>> {
    val routeSubject: BehaviorSubject<List<RouteLocation?>> = BehaviorSubject.createDefault(initValue)

    override fun observe(): Observable<List<RouteLocation?>> {
        // hide() keeps observers from casting back to the subject and pushing values.
        return routeSubject.hide()
    }

    override fun set(value: List<RouteLocation?>) {
        return routeSubject.onNext(value)
    }

    override fun get(): List<RouteLocation?> {
        // The subject starts with a default value, so a value is always present here.
        return routeSubject.value!!
    }
}
