/*
 * Contract for the root interactor: on top of ActivityStateSource it exposes actionable value
 * holders for ride status, route preview and the main item, and it offers two ways to attach a
 * child.
 */
package app.rider.root

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource
import app.rider.loggedout.LoggedOutRouting
import app.rider.main.MainStreamProvider
import app.webbrowser.di.WebRequest

interface RootInteractorContract : ActivityStateSource {

    val rideStatus: ActionableValueHolder<ActionableValueHolder.Sentinel, LoggedOutRouting>
    val routePreview: ActionableValueHolder<ActionableValueHolder.Sentinel, MainStreamProvider>
    /**
     * This attach takes an AppCompatActivity subclass, while attachChildWithRouter takes a
     * WebRequest. Both return a holder whose value is an ActivityStateSource.
     */
    fun attachChild(webBrowserClass: Class<out androidx.appcompat.app.AppCompatActivity>): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    fun attachChildWithRouter(webRequest: WebRequest): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>

    /** The main item, as the home-screen links name it: the same step as actionableItem. */
    fun observeMainStepItem(): ActionableValueHolder<ActionableValueHolder.Sentinel, MainStreamProvider> = actionableItem
    /**
     * Implementers must supply this property, and observeMainStepItem returns it by default.
     */
    val actionableItem: ActionableValueHolder<ActionableValueHolder.Sentinel, MainStreamProvider>
}
