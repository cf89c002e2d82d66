/*
 * Reacts only to an empty list, by casting the provider's parent router to SynoviaConfirmRouter
 * and attaching the request tag selector; a different router type throws ClassCastException at the
 * cast.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmRouter

class EmptyListRouterConsumer(private val owner: RouterProvider) : Consumer<List<Any?>> {
    override fun accept(t: List<Any?>) {
        val provider: RouterProvider = owner
        if (t.isEmpty()) {
            (provider.parent.router as SynoviaConfirmRouter).attachRequestTagSelector()
        }
    }
}
