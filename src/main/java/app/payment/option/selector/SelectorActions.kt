package app.payment.option.selector

/** Actions for the business logic to be performed from the user. */
interface SelectorActions {

    /**
     * Leaves the selector, asking first if the selection changed.
     */
    fun confirmExit()

    fun submitSelection()
}
