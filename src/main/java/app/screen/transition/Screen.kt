/*
 * Wraps a router and its transition pair as one stack entry, and publishes two streams: lifecycle
 * events driven by the stack manager, and push/pop states. Each stream pairs a BehaviorSubject,
 * read for the current value, with a serialized wrapper used for emitting. Construction links the
 * router back to this screen. Observers get the lifecycle stream through hide(), so they cannot
 * emit into it, and currentValue is null until the first event.
 */
package app.screen.transition

import app.lifecycle.ScopeSource
import app.screen.transition.anim.TransitionPair
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import org.slf4j.LoggerFactory

@Suppress("EXPERIMENTAL_API_USAGE_FUTURE_ERROR")
class Screen(
    val router: VCNCScreenRouter<*, *, *>,
    val interactor: TransitionPair,
    val keepAlive: Boolean
) : ScopeSource {
    val logger = LoggerFactory.getLogger("ScreenStack")

    enum class ScreenState {
        WILL_PUSH, DID_PUSH, WILL_POP, DID_POP
    }

    val lifecycleBehaviorSubject = BehaviorSubject.create<ScreenLifecycle>()
    val lifecycleSubject: Subject<ScreenLifecycle> = lifecycleBehaviorSubject.toSerialized()
    val screenStateBehaviorSubject = BehaviorSubject.create<ScreenState>()
    val stateSubject: Subject<ScreenState> = screenStateBehaviorSubject.toSerialized()

    init {
        router.screen = this
    }

    override fun currentValue(): ScreenLifecycle? = lifecycleBehaviorSubject.value

    override fun valueStream(): Observable<ScreenLifecycle> = lifecycleSubject.hide()

    fun notifyBuild() {
        logger.info("onBuild [${getRouterName()}]")
        lifecycleSubject.onNext(ScreenLifecycle.BUILD)
    }

    fun getRouterName(): String {
        return router.javaClass.simpleName
    }

    fun emitState(state: ScreenState) {
        stateSubject.onNext(state)
    }
}
