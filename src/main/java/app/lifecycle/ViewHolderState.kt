/*
 * States a LifecycleViewHolder passes through: created, bound, then recycled.
 */
package app.lifecycle

enum class ViewHolderState {
    CREATE, BIND, RECYCLED;
}
