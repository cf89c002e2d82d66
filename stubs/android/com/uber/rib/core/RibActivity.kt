// Stand-in for the RIBs library (com.uber.rib.core.RibActivity), on RxJava 3: an activity that reports its lifecycle
// steps and callbacks as streams, and that attaches the root router it gets from createRouter to its content view.
package com.uber.rib.core

import android.content.Intent
import android.view.ViewGroup
import android.os.Bundle as AndroidBundle
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.uber.rib.core.lifecycle.ActivityCallbackEvent
import com.uber.rib.core.lifecycle.ActivityLifecycleEvent
import io.reactivex.rxjava3.core.Observable

/**
 * Unlike the library's RibActivity, this one is no LifecycleScopeProvider, so it cannot serve as
 * an autoDispose scope.
 */
abstract class RibActivity : AppCompatActivity() {

    private val lifecycleBehaviorRelay = BehaviorRelay.create<ActivityLifecycleEvent>()
    private val lifecycleRelay: Relay<ActivityLifecycleEvent> = lifecycleBehaviorRelay.toSerialized()

    /** Callbacks that are not lifecycle steps; see [ActivityCallbackEvent.Type]. */
    val callbacksRelay: Relay<ActivityCallbackEvent> = PublishRelay.create<ActivityCallbackEvent>().toSerialized()

    /** The lifecycle steps; replays the latest one. */
    fun lifecycle(): Observable<ActivityLifecycleEvent> = lifecycleRelay.hide()

    /** The latest lifecycle step, or null before onCreate. */
    fun peekLifecycle(): ActivityLifecycleEvent? = lifecycleBehaviorRelay.value

    fun callbacks(): Observable<ActivityCallbackEvent> = callbacksRelay.hide()

    private var router: Router<*, *>? = null

    /** The root router; its view is added to [parentViewGroup] once its interactor is active. */
    protected abstract fun createRouter(parentViewGroup: ViewGroup): ViewRouter<*, *, *>

    private fun emit(type: ActivityLifecycleEvent.Type) {
        lifecycleRelay.accept(ActivityLifecycleEvent.create(type))
    }

    override fun onCreate(savedInstanceState: AndroidBundle?) {
        super.onCreate(savedInstanceState)
        val rootViewGroup: ViewGroup = checkNotNull(findViewById(android.R.id.content))
        // This CREATE event carries no saved state, unlike the library's.
        emit(ActivityLifecycleEvent.Type.CREATE)
        val viewRouter = createRouter(rootViewGroup)
        val rootRouter = viewRouter as Router<*, *>
        router = rootRouter
        // The router reads only the nested bundle under KEY_ROUTER_STATE; the library passes it
        // the activity's whole saved bundle.
        rootRouter.dispatchAttach(savedInstanceState?.getBundle(KEY_ROUTER_STATE)?.let { Bundle(it) })
        rootViewGroup.addView(viewRouter.view)
    }

    override fun onStart() {
        super.onStart()
        emit(ActivityLifecycleEvent.Type.START)
    }

    override fun onResume() {
        super.onResume()
        emit(ActivityLifecycleEvent.Type.RESUME)
    }

    override fun onPause() {
        emit(ActivityLifecycleEvent.Type.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        emit(ActivityLifecycleEvent.Type.STOP)
        super.onStop()
    }

    override fun onDestroy() {
        emit(ActivityLifecycleEvent.Type.DESTROY)
        router?.dispatchDetach()
        router = null
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (router?.handleBackPress() != true) {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: AndroidBundle) {
        super.onSaveInstanceState(outState)
        router?.let { rootRouter ->
            val routerState = Bundle()
            rootRouter.saveInstanceState(routerState)
            // Router state goes into that nested bundle, where the library writes it straight into
            // outState.
            outState.putBundle(KEY_ROUTER_STATE, routerState.wrapped)
        }
        callbacksRelay.accept(ActivityCallbackEvent.SaveInstanceState(outState))
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacksRelay.accept(ActivityCallbackEvent.LOW_MEMORY)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacksRelay.accept(ActivityCallbackEvent.TrimMemory(level))
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbacksRelay.accept(ActivityCallbackEvent.ActivityResult(requestCode, resultCode, data))
    }

    private companion object {
        const val KEY_ROUTER_STATE = "RibActivity.router"
    }
}
