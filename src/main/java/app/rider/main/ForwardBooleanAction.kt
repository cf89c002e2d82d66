/*
 * Copies each received Boolean into the interactor's mainState enabled flag.
 */
package app.rider.main

internal class ForwardBooleanAction(
    private val interactor: MainInteractor
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        interactor.mainState.enabled.set(it)
    }
}
