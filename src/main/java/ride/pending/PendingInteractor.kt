/*
 * Turns the ride's status stream into the text shown while a ride is pending. The text is
 * published through a BehaviorRelay, so a reader that subscribes late still gets the latest line.
 * onStart subscribes and onStop disposes. In between, any status other than CANCELED runs a timer
 * that steps through searching messages, while CANCELED switches to a single canceled message;
 * switchMap drops the timer as soon as the status flips.
 */
package ride.pending

import android.content.Context
import app.di.RideRepository.RideState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import com.uber.rib.core.Worker
import com.uber.rib.core.WorkerScopeProvider
import com.jakewharton.rxrelay3.BehaviorRelay

class PendingInteractor(val context: Context, val rideStream: RideState) : Worker {

    /**
     * The relay is public; text and statusTextStream expose it hidden, so their readers cannot
     * push into it.
     */
    val textRelay = BehaviorRelay.create<String>()
    val text: Observable<String> = textRelay.hide()

    /** The status text, under the name the pending presenter reads it by. */
    val statusTextStream: Observable<String> get() = text

    private var disposable: Disposable? = null

    override fun onStart(lifecycle: WorkerScopeProvider) {
        // Mapping the status to a Boolean and dropping repeats means the timer restarts only when
        // the ride moves between canceled and not canceled, not on every status update.
        disposable = rideStream.observeStatus().map { it != RideDTO.RideStatus.CANCELED }
            .distinctUntilChanged()
            .switchMap<String> { isDispatching ->

                if (isDispatching) {
                    // A missing isSynovia value is treated as false.
                    val isSynovia = rideStream.getRide().isSynovia?.value ?: false
                    // The searching message advances with the emitted tick count
                    Observable.interval(5, TimeUnit.SECONDS).startWithItem(0).map {
                        // For example, counts 3 and 4 both pick searching_3. Synovia messages
                        // advance through eight steps, and the others stay at step 5 from count 7
                        // on.
                        val charging = it.toInt()
                        // 0 arrives twice: startWithItem gives it at once, and the interval's
                        // first tick at 5 s is also 0. So the first message holds for 10 s. Plain
                        // text reaches its last message at 40 s, synovia text at 70 s, and
                        // distinctUntilChanged suppresses the repeats after that.
                        val message = when {
                            // isSynovia was read once when the timer started, so a change during
                            // dispatch does not switch message sets mid-run.
                            isSynovia -> when {
                                charging < 1 -> R.string.pending_synovia_searching_1
                                charging < 3 -> R.string.pending_synovia_searching_2
                                charging < 5 -> R.string.pending_synovia_searching_3
                                charging < 7 -> R.string.pending_synovia_searching_4
                                charging < 9 -> R.string.pending_synovia_searching_5
                                charging < 11 -> R.string.pending_synovia_searching_6
                                charging < 13 -> R.string.pending_synovia_searching_7
                                else -> R.string.pending_synovia_searching_8
                            }
                            else -> when {
                                charging < 1 -> R.string.pending_searching_1
                                charging < 3 -> R.string.pending_searching_2
                                charging < 5 -> R.string.pending_searching_3
                                charging < 7 -> R.string.pending_searching_4
                                else -> R.string.pending_searching_5
                            }
                        }

                        context.getString(message)
                    }.distinctUntilChanged()
                } else {
                    // This message is emitted once; switchMap has already disposed any running
                    // timer by this point.
                    Observable.just(context.getString(R.string.pending_canceled))
                }
            }
            .subscribeBy(onNext = textRelay::accept)
    }

    override fun onStop() {
        disposable?.dispose()
        // Nulling after dispose makes a second onStop a no-op.
        disposable = null
    }

}
