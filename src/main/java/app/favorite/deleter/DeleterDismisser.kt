package app.favorite.deleter

/**
 * Lets a child close the deleter. The interactor implements this by calling close on c3().
 */
interface DeleterDismisser {

    fun dismiss()
}
