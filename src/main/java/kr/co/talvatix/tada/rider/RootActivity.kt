/*
 * Hosts the root screen: it injects its dependencies, builds the screen-stack router as the root,
 * and funnels every incoming link into one intent stream. The launch intent, a deep link saved for
 * restore, new intents and Branch referral paths are all pushed into intentSubject. The stream
 * stamps each intent with a time, pairs it with the one before, drops a repeat of the same host
 * and path within one second, and runs the resulting workflow on the root interactor until
 * destroy. Permission and activity results are forwarded into helper subjects, and the start and
 * resume callbacks refresh Branch, notifications, push tokens and tracking ids.
 */
package kr.co.talvatix.tada.rider

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.core.ActivityRef
import app.core.ActivityResultHelper
import app.lifecycle.LifecycleRibActivity as ComponentAccessorActivity
import app.lifecycle.LifecycleEvent
import app.lifecycle.LifecycleScopeProviderImpl
import app.permission.request.PermissionRequester
import app.rib.actionable.ValueOptionalMapper
import app.rib.detach.ViewDetacher as LifecycleBinder
import app.location.settings.SettingsResolver
import app.rider.api.ThrowableCallback as ApiErrorHandler
import app.rider.api.ErrorDialogHandler
import app.rider.api.RootActivityDependencies
import app.rider.screenstack.v2.ScreenStackBuilder
import app.alert.AlertDialogFactory
import app.deeplink.process
import app.map.overlay.MapLifecycleBinder
import app.di.provider.CancelTrackedNotifications
import app.di.provider.NotificationComponents
import app.session.SessionSetup
import app.session.TrackingIdUpdater
import app.codeform.input.KeyboardHeightObserver
import app.util.getHostAndPath
import app.util.pairwise
import app.util.untilDestroy
import autodispose2.AutoDispose
import autodispose2.lifecycle.CorrespondingEventsFunction
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kr.co.talvatix.libs.android.view.FocusEaterView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.screen_stack.ScreenStackRouter
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RootActivity: ComponentAccessorActivity(), Branch.BranchReferralInitListener {
    /**
     * Lazy because the content view only exists once the activity is created; it is first read on
     * a focus change or in onDestroy.
     */
    internal val decorHelper by  lazy {
        KeyboardHeightObserver(findViewById<View>(android.R.id.content)!!)
    }

    /**
     * Single entry point for every intent to handle; it is subscribed once in onCreate, before
     * anything is pushed.
     */
    private val intentSubject: BehaviorSubject<Intent> =
        BehaviorSubject.create()

    internal val sessionHelper = ActivityRef(this)

    /**
     * Fed by onRequestPermissionsResult, which forwards each result into its resultsSubject.
     */
    internal val permissionHelper = PermissionRequester(this)

    internal val alertDialogFactory = AlertDialogFactory(this)

    internal val apiErrorHandler: ApiErrorHandler = ErrorDialogHandler(this, alertDialogFactory)

    /**
     * Fed by onActivityResult; navigationHelper reads results through it.
     */
    internal val activityResultRelay = ActivityResultHelper(this)

    internal val callbacksBridge = MapLifecycleBinder(this, callbacksRelay.hide())

    internal val lifecycleBinder = LifecycleBinder(this)

    internal val navigationHelper by lazy { SettingsResolver(this, activityResultRelay) }

    private val logger : Logger = LoggerFactory.getLogger(RootActivity::class.java)

    @Inject lateinit var screenStackRouter: ScreenStackRouter
    @Inject lateinit var focusEaterView: FocusEaterView
    @Inject lateinit var notificationManager: NotificationComponents
    @Inject lateinit var firebaseTokenRegistrationController: SessionSetup
    @Inject lateinit var trackingIdentifierController: TrackingIdUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which attaches the router from createRouter; that
        // method then replaces the injected screenStackRouter with the router it built.
        RiderApplication.component.inject(this)
        super.onCreate(savedInstanceState)

        // OR-ing with the current flags keeps any already set, while adding flags that let the
        // layout extend under the status bar.
        window.decorView.systemUiVisibility = (0 or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or window.decorView.systemUiVisibility

        // Each intent is stamped with the time, and the seed (null, 0) gives the first real intent
        // a predecessor so pairwise emits for it too. For example, the same host and path at 5000
        // ms and 5800 ms drops the second. A third at 6500 ms is compared with the 5800 one, even
        // though that one was dropped, so it is dropped as well.
        intentSubject
            .map<Pair<Intent?, Long>>(IntentTimestampMapper)
            .startWithItem(Pair<Intent?, Long>(null, 0L))
            .pairwise()
            .let { Observable.create(DuplicateIntentFilter(it)) }
            .untilDestroy(this)
            .subscribeBy(onNext = { intent ->
                intent.process(this)?.also { workflow ->
                    (screenStackRouter.rootRouterHolder.value as RootRouter?)!!.interactor.run {
                        // Every lifecycle event maps to DESTROY, so the workflow stays subscribed
                        // until the activity is destroyed.
                        val untilEvent = LifecycleEvent.DESTROY
                        workflow.getSteps(this.RootStreamProvider(), workflow.model)
                            .asObservable()
                            .map(ValueOptionalMapper)
                            .singleOrError()
                            .to(AutoDispose.autoDisposable(LifecycleScopeProviderImpl(this@RootActivity, CorrespondingEventsFunction<LifecycleEvent> { untilEvent })))
                            .subscribe({ }, { apiErrorHandler(it) })
                    }
                }
            })

        // The pipeline above is subscribed first, so the early return below still leaves it
        // processing this link and every later intent.
        // When state is restored and the saved deep-link extra is present, only that link is
        // pushed, and onCreate returns before the current intent is pushed.
        if (savedInstanceState != null) {
            // The extra is keyed by a string resource, and its value becomes a VIEW intent
            // carrying only the saved link.
            intent.getStringExtra(getString(R.string.restoring_deep_link))?.let { deepLink ->
                intentSubject.onNext(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(deepLink)
                })
                return
            }
        }

        if (intent != null) {
            intent?.let(intentSubject::onNext)
        }
    }

    /**
     * The screen stack is the root RIB: RibActivity attaches the router built here in onCreate.
     */
    override fun createRouter(parentViewGroup: ViewGroup): ScreenStackRouter =
        ScreenStackBuilder(RootActivityDependencies(this)).build(parentViewGroup)
            .also { screenStackRouter = it }

    override fun onStart() {
        super.onStart()
        // Cancels the notifications currently tracked, on every start.
        notificationManager.notificationTracker.withTrackingInfos(CancelTrackedNotifications(notificationManager))
        // Starts Branch with the current intent's data; the result arrives in onInitFinished.
        initBranchSession()
    }

    override fun onResume() {
        super.onResume()
        // Both refreshes run on every resume, not just the first.
        firebaseTokenRegistrationController.refreshPushToken()
        trackingIdentifierController.updateTrackingIds()
    }

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        logger.debug("Branch SDK: ".plus(referringParams?.toString()))
        // An absent or empty path is skipped. Otherwise it is pushed like any other link, and the
        // duplicate filter drops it if it repeats the previous intent's host and path within one
        // second.
        referringParams?.optString("\$deeplink_path")?.takeIf { it.isNotEmpty() }?.let { deepLink ->
            Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(deepLink)
            }.also(intentSubject::onNext)
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        decorHelper.apply {
            // The observer's dialog is shown on each gain of focus and dismissed only in
            // onDestroy.
            if (hasFocus) {
                showDialog()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes first so that initBranchSession on the next onStart reads the new
        // intent's data. Branch is re-initialised before the intent is pushed.
        intent?.apply(this::setIntent)?.also {
            Branch.sessionBuilder(this@RootActivity).withCallback(this@RootActivity).reInit()
            intentSubject.onNext(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        decorHelper.dismissDialog()
    }

    private fun initBranchSession() {
        Branch.sessionBuilder(this@RootActivity).withCallback(this@RootActivity).withData(intent.data).init()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.resultsSubject.onNext(PermissionRequester.PermissionResult(requestCode, permissions, grantResults))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultRelay.resultSubject.onNext(ActivityResultHelper.OnActivityResultEvent(requestCode, resultCode, data))
    }

    // Drops an intent that repeats the previous host and path within one second.
    class DuplicateIntentFilter(private val observable: Observable<Pair<Pair<Intent?, Long>, Pair<Intent?, Long>>>) : ObservableOnSubscribe<Intent> {
        override fun subscribe(emitter: ObservableEmitter<Intent>) {
            // Registering the upstream subscription on the emitter means disposing the downstream
            // also disposes the pairwise source.
            emitter.setDisposable(
                observable.subscribeBy(
                    onError = OnErrorAction(emitter),
                    onComplete = OnCompleteAction(emitter),
                    onNext = { element ->
                        val previous = element.first
                        val current = element.second
                        val currentIntent = current.first
                        val beforeHostAndPath = previous.first?.data?.getHostAndPath()
                        val afterHostAndPath = current.first?.data?.getHostAndPath()
                        val isDuplicate = beforeHostAndPath == afterHostAndPath &&
                            current.second - previous.second <= 1000L

                        currentIntent?.takeIf { !isDuplicate }?.let(emitter::onNext)
                    })
            )
        }

        /**
         * Forwards an upstream error to the emitter, ending the filtered stream.
         */
        class OnErrorAction(private val emitter: ObservableEmitter<Intent>): Function1<Throwable, Unit> {
            override fun invoke(o: Throwable) {
                emitter.onError(o)
            }
        }

        /**
         * Forwards upstream completion to the emitter.
         */
        class OnCompleteAction(private val emitter: ObservableEmitter<Intent>): Function0<Unit> {
            override fun invoke() {
                emitter.onComplete()
            }
        }
    }

    object IntentTimestampMapper: Function<Intent?, Pair<Intent?, Long>> {
        /**
         * Uses wall-clock time taken when the intent passes through the map, and the one-second
         * window is measured on these stamps.
         */
        override fun apply(t: Intent?) = Pair(t, System.currentTimeMillis())
    }
}
