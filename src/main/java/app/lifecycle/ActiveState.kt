/*
 * The two states an interactor reports through ActiveStateSource.
 */
package app.lifecycle

enum class ActiveState {
    ACTIVE,
    INACTIVE
}
