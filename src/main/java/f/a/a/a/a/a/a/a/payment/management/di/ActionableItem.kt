package f.a.a.a.a.a.a.a.payment.management.di

/**
 * Actions handled by the payment management interactor.
 */
interface ActionableItem {
    /**
     * Closes the whole management screen.
     */
    fun dismiss()
    /**
     * Pushes the deleter over this screen.
     */
    fun showDeleter()
}
