/*
 * Lets a view expose a DetachLifecycle that detach actions push events into.
 */
package app.rib.detach

interface DetachLifecycleOwner {
    val viewDetachLifecycleProvider: DetachLifecycle
}
