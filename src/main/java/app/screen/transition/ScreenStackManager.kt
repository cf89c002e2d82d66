/*
 * Keeps a stack of screens inside one parent view and drives each screen's lifecycle from its
 * place in that stack and from the activity's lifecycle. A push adds the screen to both lists and
 * plays its enter animation. A pop removes the screen from the logical stack at once, but the
 * screen stays in existingScreenStack until its exit animation ends and PopCompletionAction walks
 * it to REMOVED. After every change, updateLifecycle walks existingScreenStack from the top down,
 * resumes at most one screen, and rewires the status bar and screen-info reporters when the
 * resumed screen changes. Push, pop, popTo, back press and getTopScreen each check that they run
 * on the main thread.
 */
package app.screen.transition

import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.ads.MainThread
import app.core.ActivityRef
import app.lifecycle.LifecycleEvent
import app.lifecycle.LifecycleEventSource
import app.rib.actionable.ActionableItem
import app.rib.detach.ViewDetacher
import app.screen.transition.anim.ScreenTransition
import app.util.hideKeyboard
import app.util.screenInfo
import app.util.setVisible
import app.util.statusBarColor
import app.util.untilDestroy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.CompletableSubject
import java.util.LinkedList
import org.slf4j.LoggerFactory

@Suppress("EXPERIMENTAL_API_USAGE_FUTURE_ERROR")
class ScreenStackManager(
    override val parentView: ViewGroup,
    val activityLifecycleProvider: LifecycleEventSource,
    val infoListener: ScreenInfoListener,
    val activityHolder: ActivityRef,
    val styleProvider: ViewDetacher
) : ScreenStackContract {
    val logger = LoggerFactory.getLogger("ScreenStack")
    /**
     * Logical stack, bottom first: add appends and peekLast is the top. A popped screen leaves
     * this list at once.
     */
    val screenStack = LinkedList<Screen>()
    /**
     * Screens whose views are still attached, including ones animating out. updateLifecycle walks
     * this list, so a popping screen keeps a lifecycle until PopCompletionAction removes it.
     */
    val existingScreenStack = LinkedList<Screen>()
    /**
     * Screens whose enter or exit animation is running. Such a screen is never resumed, and it
     * lets the screens beneath it stay visible.
     */
    val transitioningScreens = mutableSetOf<Screen>()
    val poppingScreens = mutableSetOf<Screen>()
    /**
     * At most one running animation per screen. A new push or pop of the same screen disposes the
     * old animation first.
     */
    val transitionDisposables = mutableMapOf<Screen, Disposable>()
    /**
     * The resumed screen the reporters are wired to, or null when no screen is resumed.
     */
    var lastTopScreen: Screen? = null
    var routerDisposable: Disposable? = null
    var statusBarDisposable: Disposable? = null
    val dimOverlay = View(parentView.context)

    init {
        // An empty listener still makes the overlay clickable, so touches that land on it are
        // consumed instead of reaching the views behind it.
        dimOverlay.setOnClickListener {}
        // Recomputes lifecycles on each activity event from START through STOP, so screens pause,
        // hide or resume along with the activity.
        activityLifecycleProvider.valueStream()
            .filter(LifecycleRangePredicate)
            .untilDestroy(activityLifecycleProvider)
            .subscribe {
                updateLifecycle()
            }
    }

    /**
     * Finishes the routers of every screen above the given one and returns those screens bottom to
     * top; screenStack itself is not changed here. For [A, B, C, D] and popTo(B): index 1,
     * toBeRemoved = 4 - 1 - 1 = 2, the descending walk collects D then C, and addFirst leaves [C,
     * D]. A screen that is not in the stack, or is already on top, gives an empty list.
     */
    override fun popTo(screen: Screen): List<Screen> {
        MainThread.checkMainThread()
        MainThread.checkMainThread()

        return (if (screen in screenStack) screenStack.indexOf(screen) else null)
            ?.also { index ->
                logger.info("popTo: index=$index, size=${screenStack.size}")
            }
            ?.let { index ->
                MainThread.checkMainThread()

                val removed = LinkedList<Screen>()
                val toBeRemoved = (screenStack.size - index - 1)
                    .takeIf { it > 0 }
                    ?: 0
                // Walks from the top down; addFirst keeps the result in bottom-to-top order.
                for (removable in screenStack.descendingIterator()) {
                    if (removed.size >= toBeRemoved) {
                        break
                    }
                    removed.addFirst(removable)
                }
                // Routers are finished only after the walk ends, so the iteration over screenStack
                // is complete before any finish call runs.
                removed.forEach { it.router.finish() }
                removed.toList()
            }
            .orEmpty()
    }

    /**
     * Attaches the screen's view, appends the screen to both stacks and plays its enter
     * transition. While the animation runs, the screen is in transitioningScreens, so the
     * updateLifecycle call below leaves it VISIBLE instead of RESUMED and keeps the screen beneath
     * it visible. The returned Completable is the subject handed to the actions built below.
     */
    override fun pushScreen(screen: Screen): Completable {
        MainThread.checkMainThread()

        // Push the new screen
        parentView.addView(screen.router.view)
        screenStack.add(screen)
        existingScreenStack.add(screen)

        logger.info("pushScreenInternal [${screen.getRouterName()}]: index=${screenStack.indexOf(screen)}")

        // Update state with animation
        logger.info("updatePushedScreen [${screen.getRouterName()}]: isInAnimation=${transitioningScreens.contains(screen)}")

        // Hides the keyboard and clears focus from whatever child holds it, so input does not stay
        // with the screen being covered.
        parentView.focusedChild?.let {
            it.hideKeyboard()
            it.clearFocus()
        }

        // If the screen is still animating from an earlier push or pop, that animation is disposed
        // before the new one starts.
        transitionDisposables.remove(screen)?.dispose()
        transitioningScreens += screen
        screen.emitState(Screen.ScreenState.WILL_PUSH)
        screen.router.view.setVisible()
        updateLifecycle()

        // Create the animation and return completable
        val resultSubject = CompletableSubject.create()
        val pushCancelAction = ScreenInterruptAction(resultSubject)
        val transitionFinishAction = TransitionFinishAction(this, screen)
        val removeAndCompleteAction = RemoveAndCompleteAction(this, screen, resultSubject)

        val disposable = screen.interactor
            .getEnterTransition()
            .createAnimation(parentView, screen.router.view)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose(pushCancelAction)
            .doFinally(transitionFinishAction)
            .subscribe(removeAndCompleteAction)
        // The subscription is stored per screen so that a later push or pop of the same screen can
        // cancel it.
        transitionDisposables[screen] = disposable
        return resultSubject
    }

    /**
     * Removes the screen from the logical stack and plays its exit animation. A screen that is not
     * in screenStack gets an already completed Completable, and nothing else changes. The screen
     * stays in existingScreenStack, marked as transitioning and popping, until PopCompletionAction
     * runs.
     */
    override fun popScreen(screen: Screen): Completable {
        MainThread.checkMainThread()

        logger.info("popScreenInternal [${screen.getRouterName()}]")
        if (screenStack.remove(screen)) {
            val targetTransition = Screen.ScreenState.WILL_POP

            // Update state with animation

            logger.info("updatePoppedScreenInternal [${screen.getRouterName()}]: isInAnimation=${transitioningScreens.contains(screen)}")

            // As on push, the keyboard and focus are taken away before the screen starts leaving.
            parentView.focusedChild?.let {
                it.hideKeyboard()
                it.clearFocus()
            }

            transitionDisposables.remove(screen)?.dispose()
            transitioningScreens += screen
            poppingScreens += screen
            screen.emitState(targetTransition)
            // The popping screen is transitioning, so it drops to VISIBLE. The screen beneath it
            // becomes VISIBLE but cannot resume, because the resume slot is used up at the top,
            // until PopCompletionAction removes the popped screen and recomputes.
            updateLifecycle()

            // Create the animation and return completable
            val resultSubject = CompletableSubject.create()
            val pushCancelAction = PushCancelAction(resultSubject)
            val popCompletionAction = PopCompletionAction(this, screen)
            val popCleanupAction = PopCleanupAction(this, screen, resultSubject)

            // doOnDispose fails the result if the animation is cancelled. doFinally runs
            // PopCompletionAction on completion, error or disposal, so the screen is torn down in
            // every case, while the subscribe action runs only on normal completion. RxJava fires
            // doFinally after the downstream onComplete, so PopCleanupAction completes the result
            // before DID_POP is emitted.
            val disposable = screen.interactor
                .getExitTransition()
                .createAnimation(parentView, screen.router.view)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(pushCancelAction)
                .doFinally(popCompletionAction)
                .subscribe(popCleanupAction)
            transitionDisposables[screen] = disposable
            // Hands the detacher the screen's view together with a read-only view of this pop's
            // result.
            styleProvider.detachView(
                screen.router.view,
                resultSubject.hide()
            )
            return resultSubject
        }
        return Completable.complete()
    }

    /**
     * Returns true when the press is consumed. Any running transition swallows the press.
     * Otherwise the top router may handle it; if it does not and more than one screen is stacked,
     * the top screen's router is finished. A lone root screen returns false.
     */
    override fun onBackPressed(): Boolean {
        MainThread.checkMainThread()

        return when {
            // Backpress nothing
            transitioningScreens.isNotEmpty() -> true

            // Backpress on the top screen
            screenStack.lastOrNull()?.run { router.handleBackPress() } ?: false -> true

            // Backpress on non-last item
            screenStack.size > 1 -> getTopScreen(null).run { true }

            // Backpress on Root and we are supposed to
            else -> false
        }
    }

    /**
     * Finishes the router of the top screen and returns that screen. When the stack is empty, it
     * returns null and does nothing else.
     */
    fun getTopScreen(transition: ScreenTransition?): Screen? {
        MainThread.checkMainThread()

        return screenStack
            .takeIf { it.isNotEmpty() }
            ?.peekLast()
            ?.apply {
                router.finish()
            }
    }

    /**
     * Steps a screen one lifecycle event at a time until its visibility equals target. A screen
     * with no lifecycle yet is built first and treated as INVISIBLE. From RESUMED to REMOVED:
     * PAUSE gives VISIBLE, HIDE gives INVISIBLE, and REMOVE gives REMOVED. From REMOVED, the
     * screen is rebuilt and reaches INVISIBLE again.
     */
    fun moveScreenTo(screen: Screen, target: Visibility) {
        var current = screen
            .currentValue()
            ?.toVisibility()
            ?: run {
                screen.notifyBuild()
                Visibility.INVISIBLE
            }
        // Each branch emits one event whose visibility is one step closer to target, so the loop
        // always ends.
        while (current != target) {
            when (current) {
                Visibility.REMOVED -> {
                    screen.notifyBuild()
                }

                Visibility.INVISIBLE -> {
                    if (target != Visibility.REMOVED) {
                        screen.logger.info("onShow [${screen.getRouterName()}]")
                        screen.lifecycleSubject.onNext(ScreenLifecycle.SHOW)
                    } else {
                        screen.logger.info("onRemove [${screen.getRouterName()}]")
                        screen.lifecycleSubject.onNext(ScreenLifecycle.REMOVE)
                    }
                }

                Visibility.VISIBLE -> {
                    if (target != Visibility.RESUMED) {
                        screen.logger.info("onHide [${screen.getRouterName()}]")
                        screen.lifecycleSubject.onNext(ScreenLifecycle.HIDE)
                    } else {
                        screen.logger.info("onResume [${screen.getRouterName()}]")
                        screen.lifecycleSubject.onNext(ScreenLifecycle.RESUME)
                    }
                }

                Visibility.RESUMED -> {
                    screen.logger.info("onPause [${screen.getRouterName()}]")
                    screen.lifecycleSubject.onNext(ScreenLifecycle.PAUSE)
                }
            }
            // Reads the state just emitted through lifecycleSubject back from the underlying
            // behavior subject.
            current = screen.currentValue()!!.toVisibility()
        }
    }

    /**
     * Walks existingScreenStack from top to bottom and moves each screen to RESUMED, VISIBLE or
     * INVISIBLE. A screen stays visible only while the activity is visible and every screen above
     * it is keepAlive or transitioning. Example with [A, B, C], activity resumed and nothing
     * animating: C resumes. If C is keepAlive, B becomes VISIBLE, and A does too if B is
     * keepAlive; otherwise both go INVISIBLE.
     */
    fun updateLifecycle() {
        logger.info("updateLifecycle: existingScreenStack.size=${existingScreenStack.size}")

        var isScreenVisible = true
        var topScreen: Screen? = null
        val activityEvent = activityLifecycleProvider.currentValue()
        val currentActivityEvent: LifecycleEvent? = activityEvent
        val isActivityResumed: Boolean = currentActivityEvent == LifecycleEvent.RESUME
        // Visible means at or after START and before STOP; no event yet counts as not visible.
        val isActivityVisible: Boolean = currentActivityEvent?.let {
            LifecycleEvent.START <= it && it < LifecycleEvent.STOP
        } ?: false
        // Both flags narrow as the walk goes down: resumed is cleared after the first screen, and
        // visible is cleared once the walk passes a screen that is neither keepAlive nor
        // transitioning.
        var isActivityResumedTmp = isActivityResumed
        var isActivityVisibleTmp = isActivityVisible

        existingScreenStack.descendingIterator().forEach { screen ->
            // Only the topmost screen may resume, and only while it is not animating
            val resume = isActivityResumedTmp && screen !in transitioningScreens

            if (resume && isActivityVisibleTmp) {
                moveScreenTo(screen, Visibility.RESUMED)
                topScreen = screen
            } else if (isActivityVisibleTmp) {
                moveScreenTo(screen, Visibility.VISIBLE)
            } else if (!resume) {
                moveScreenTo(screen, Visibility.INVISIBLE)
            } else {
                throw IllegalStateException()
            }

            isActivityResumedTmp = false
            isScreenVisible = isScreenVisible && (screen.keepAlive || screen in transitioningScreens)
            isActivityVisibleTmp = isActivityVisibleTmp && isScreenVisible
        }

        // Hook up reporters
        if (lastTopScreen != topScreen) {
            // The reporters follow only the resumed screen. When that screen changes, the old
            // subscriptions are dropped, and none are made if no screen is resumed.
            routerDisposable?.dispose()
            statusBarDisposable?.dispose()

            val currentRouter = topScreen?.router
            if (currentRouter != null) {
                routerDisposable = currentRouter.ribKVAggregator
                    .observe(screenInfo(ActionableItem.registry))
                    .subscribeBy {
                        // Only non-null info reaches the listener.
                        it.value?.let { info -> infoListener.accept(info) }
                    }

                // The status bar color and light-icon flag are applied on the main thread, and
                // only while the holder still returns an activity.
                statusBarDisposable = currentRouter.ribKVAggregator
                    .observe(statusBarColor(ActionableItem.registry))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy { style ->
                        style
                            .value
                            ?.let { statusBarInfo ->
                                activityHolder.activityRef.get()
                                    ?.let { activity ->
                                        val statusBarColor = statusBarInfo.getColor(activity)
                                        val isLightStatusBar =
                                            statusBarInfo.isLightStatusBar(activity)

                                        activityHolder.activityRef.get()
                                            ?.also { activity ->
                                                activity.window.statusBarColor = statusBarColor
                                                // The light status bar flag is changed only on API
                                                // 23 and up and only when the style states a
                                                // preference. The decor flags are written back only
                                                // if they actually change.
                                                if (isLightStatusBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    val curDecorFlags =
                                                        activity.window.decorView.systemUiVisibility
                                                    val newDecorFlags = if (isLightStatusBar) {
                                                        curDecorFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                                    } else {
                                                        curDecorFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                                                    }
                                                    if (newDecorFlags != curDecorFlags) {
                                                        activity.window.decorView.systemUiVisibility =
                                                            newDecorFlags
                                                    }
                                                }
                                            }
                                    }
                            }
                    }
            }
        }

        lastTopScreen = topScreen

        // Fix Dim Overlay z-Position
        parentView.removeView(dimOverlay)
        // The overlay is removed and re-added on every call. It goes just below a resumed top
        // screen's view; otherwise it goes above every view, where it takes the taps. With no
        // screens, it stays detached.
        existingScreenStack.lastOrNull()?.let {
            if (it.currentValue() == ScreenLifecycle.RESUME) {
                parentView.addView(dimOverlay, parentView.indexOfChild(it.router.view))
            } else {
                parentView.addView(dimOverlay)
            }
        }
    }

    /**
     * Admits activity events from START through STOP inclusive, so the STOP event itself still
     * triggers a recompute that hides screens.
     */
    object LifecycleRangePredicate : Predicate<LifecycleEvent> {
        override fun test(value: LifecycleEvent): Boolean =
            LifecycleEvent.START <= value && value <= LifecycleEvent.STOP
    }
}
