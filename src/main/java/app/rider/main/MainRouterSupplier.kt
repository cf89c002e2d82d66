/*
 * Attaches the request panel, passing false, and supplies that router's waitForDetach result.
 */
package app.rider.main

internal class MainRouterSupplier<T>(
    private val interactor: MainInteractor
) : io.reactivex.rxjava3.functions.Supplier<Any> {
    override fun get(): Any {
        return interactor.router.attachRequestPanel(false).waitForDetach()
    }
}
