/*
 * Supplier that calls createBlinkAnimator for its row view each time it is invoked.
 */
package app.cab.confirm.di

class ViewModelGetter(val owner: RideTypeItemView) : () -> Any {
    override fun invoke() = RideTypeItemView.createBlinkAnimator(owner)
}
