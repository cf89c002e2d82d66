/*
 * Actions the management interactor handles: opening the deleter and closing.
 */
package app.favoriteplace.management.di

interface ManagementCallbacks {
    fun showDeleter()
    fun dismiss()
}
