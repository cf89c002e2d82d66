/*
 * Scheduler hook that ignores the supplied callable and returns a main-looper scheduler with
 * asynchronous messages enabled.
 */
package app.rider.api

import android.os.Looper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Callable

object MainThreadSchedulerMapper : Function<Callable<Scheduler>, Scheduler> {
    /**
     * Asynchronous messages are not held back by the looper's synchronization barriers.
     */
    override fun apply(ignore: Callable<Scheduler>): Scheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)
}
