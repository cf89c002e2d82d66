/*
 * Specializes LifecycleSource to ActiveState values, as LifecycleRibInteractor does.
 */
package app.lifecycle

interface ActiveStateSource : LifecycleSource<ActiveState>
