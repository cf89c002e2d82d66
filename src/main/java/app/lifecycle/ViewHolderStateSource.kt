/*
 * Specializes LifecycleSource to ViewHolderState, as LifecycleViewHolder implements.
 */
package app.lifecycle

interface ViewHolderStateSource : LifecycleSource<ViewHolderState>
