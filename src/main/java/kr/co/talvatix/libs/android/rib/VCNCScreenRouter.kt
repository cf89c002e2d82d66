package kr.co.talvatix.libs.android.rib

import android.view.View
import app.screen.transition.Screen
import com.uber.rib.core.Interactor

/**
 * A router whose view is a screen of the screen stack; [screen] is set when the screen is made.
 */
open class VCNCScreenRouter<V : View, I : Interactor<*, *>, C>(
    view: V,
    interactor: I,
    component: C,
    keepAlive: Boolean
) : VCNCViewRouter<V, I, C>(view, interactor, component, keepAlive) {

    var screen: Screen? = null

    /** Closes this screen: its parent detaches it, which pops it from the screen stack. */
    open fun finish() {
        close()
    }
}
