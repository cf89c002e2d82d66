// Stand-in for the RIBs library (com.uber.rib.core.ViewRouter): a router that owns the RIB's view. Here an interface,
// so that the app's view routers can share its router base class.
package com.uber.rib.core

import android.view.View

interface ViewRouter<V : View, I, C> {
    val view: V
}
