package app.favorite.deleter

/**
 * Lets a child close the deleter. The interactor implements this by calling close on router.
 */
interface DeleterDismisser {

    fun dismiss()
}
