/*
 * An android.util.Property for a View's scrollY, used for animation. A null view reads as 0, and a
 * null view or value makes set do nothing.
 */
package app.review

import android.util.Property
import android.view.View

class ScrollYProperty(type: Class<Int>, name: String) :
    Property<View, Int>(type, name) {
    override fun get(view: View?): Int {
        return view?.scrollY ?: 0
    }

    override fun set(view: View?, value: Int?) {
        if (value != null && view != null) {
            view.scrollY = value
        }
    }
}
