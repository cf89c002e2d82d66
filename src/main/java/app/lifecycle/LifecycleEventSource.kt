/*
 * Specializes LifecycleSource to LifecycleEvent values, as LifecycleRibActivity implements.
 */
package app.lifecycle

interface LifecycleEventSource : LifecycleSource<LifecycleEvent>
