package app.rider.root

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource
import app.rider.loggedout.LoggedOutRouting
import app.rider.main.MainStreamProvider
import app.webbrowser.di.WebRequest

/**
 * Every accessor returns a holder keyed by Sentinel. The two attach variants differ only in input:
 * a class object or a WebRequest.
 */
interface RootInteractorContract : ActivityStateSource {

    fun getRideStatus(): ActionableValueHolder<ActionableValueHolder.Sentinel, LoggedOutRouting>
    fun getRoutePreview(): ActionableValueHolder<ActionableValueHolder.Sentinel, MainStreamProvider>
    fun attachChild(webBrowserClass: Class<out w0.b.k.h>): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    fun attachChildWithRouter(webRequest: WebRequest): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    fun getActionableItem(): ActionableValueHolder<ActionableValueHolder.Sentinel, MainStreamProvider>
}
