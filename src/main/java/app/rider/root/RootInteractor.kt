/*
 * Decides which child screen sits under the root and runs startup checks when the root becomes
 * active. Activation starts a client-version request, waits for the user status to sync and for a
 * cached-prefs step, then hands the version result to UpdateAlertHandler on the main thread. It
 * then either attaches the welcome page, which defers login observation until
 * WelcomeListener.close, or starts login observation at once. Login observation calls attachRoute,
 * which builds the main or logged-out child by hand and publishes its interactor to the router's
 * attached-item stream. RootStreamProvider reads that stream, and forceUpdateShownSubject ends
 * login observation once it succeeds.
 */
package app.rider.root

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.alert.AlertDialogFactory
import app.push.PushTokenRefresher
import app.rib.interactor.RibInteractor
import app.lifecycle.ActiveState as InteractorEvent
import app.rib.actionable.ActivityStateSource as ActionableItem
import app.rib.actionable.ActionableValueHolder
import app.rider.api.ApiErrorHandler
import app.rider.api.AppComponent
import app.rider.api.ClientVersionStatusMapper
import app.rider.api.RemoteConfigHolder
import app.rider.api.ResultForwarder
import app.rider.api.RiderCrypto
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.loggedout.LoggedOutComponent
import app.rider.loggedout.LoggedOutBuilder
import app.rider.loggedout.LoggedOutGetIfActive
import app.rider.loggedout.LoggedOutInteractor
import app.rider.loggedout.PresentingHolder
import app.rider.loggedout.LoggedOutRouting
import app.rider.main.DaggerMainComponent
import app.rider.main.IfActiveFunction
import app.rider.main.MainInteractor
import app.rider.main.PresentingHolder as MainPresentingHolder
import app.rider.main.MainStreamProvider
import app.rider.main.MainViewBuilder
import app.rider.screenstack.v2.ScreenStackInteractor
import app.webbrowser.di.WebRequest
import app.welcome.page.WelcomePageV3Component
import app.welcome.page.GetIfActiveReference
import app.welcome.page.WelcomePresenter
import app.welcome.page.WelcomeState
import app.welcome.page.WelcomeViewFactory
import app.session.TrackingIdUpdater
import app.util.mapOptional
import app.util.observeOnMain
import app.util.observeOnMainEagerFirst
import app.util.pairwise
import app.util.subscribeOnIo
import app.rx.actions.subscribeSingle
import app.util.untilInactiveObservable
import app.util.untilInactiveSingle
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter
import dagger.internal.Preconditions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.zipWith
import io.reactivex.rxjava3.subjects.SingleSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserGetClientVersionStatusParams
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutRouter
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutView
import kr.co.talvatix.tada.rider.root.main.MainRouter
import kr.co.talvatix.tada.rider.root.main.MainView
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3Router
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View

  /**
   * Root interactor that switches between the logged-out, main and welcome page children.
   */
  class RootInteractor :
    RibInteractor<EmptyPresenter, RootRouter>() {
  
    @Inject
    internal lateinit var activity: Activity
    @Inject
    internal lateinit var prefs: RiderState
    @Inject
    internal lateinit var cryptoPrefs: RiderCrypto
    @Inject
    internal lateinit var context: Context
    @Inject
    internal lateinit var apiController: RiderRepository
    @Inject
    internal lateinit var apiOnError: ApiErrorHandler
  
    /**
     * Only used by observeLoginState, which calls refreshPushToken(true) each time a logged-in
     * state arrives.
     */
    @Inject
    internal lateinit var firebaseTokenRegistrationController: PushTokenRefresher
    @Inject
    internal lateinit var trackingIdentifierController: TrackingIdUpdater
    /**
     * Used by RootStreamProvider.attachChildWithRouter to open a WebRequest.
     */
    @Inject
    internal lateinit var webBrowserController: ScreenStackInteractor.ScreenStackNavigator
    @Inject
    internal lateinit var featureController: AlertDialogFactory
    @Inject
    internal lateinit var riderFeatureFlags: RemoteConfigHolder
  
    /**
     * Once this SingleSubject succeeds, takeUntil in observeLoginState completes the login stream
     * and children stop switching. A SingleSubject caches its value, so a login stream started
     * after that point completes at once without emitting.
     */
    internal val forceUpdateShownSubject = SingleSubject.create<Unit>()
  
    /**
     * Picks which of the two children attachRoute builds.
     */
    private sealed class AttachTarget {
      object LoggedOutAttachTarget : AttachTarget()
      object MainAttachTarget : AttachTarget()
    }
  
    /**
     * Detaches the opposite child first, detaches the target's own child too when detach is true
     * so it is rebuilt, and builds the target only if it is not already attached. For example,
     * MainAttachTarget while logged-out is attached removes logged-out and builds main, and a
     * second identical call does nothing.
     */
    private fun attachRoute(target: AttachTarget, detach: Boolean = false) {
      when (target) {
        is AttachTarget.LoggedOutAttachTarget -> {
          // Removing the other child first keeps at most one of the two in the shared view group.
          router.mainAttachInfo.router?.let { router.detachChild(it) }
          if (detach) router.loggedOutAttachInfo.router?.let { router.detachChild(it) }
          // This guard makes repeated calls with the same target harmless, so duplicate login
          // events never stack two children.
          if (!router.loggedOutAttachInfo.isAttached) {
            val builder = router.loggedOutBuilder
            // The view is inflated into the root's view group, and the cast throws if the builder
            // returns another view type.
            val view = builder.createView(router.viewGroupHolder.viewGroup) as LoggedOutView
            val interactor = LoggedOutInteractor()
            // The presenter wraps the interactor's presentingEvents, so view and interactor share
            // that stream.
            val presenter = PresentingHolder(interactor.presentingEvents)
            view.presenter = presenter
            view.interactableDelegate = LoggedOutGetIfActive(interactor)
            val appComponent = RiderApplication.appComponent()
            val dependency = builder.dependency as LoggedOutBuilder.LoggedOutBuilderParent
            // Each check fails fast if its argument is null, before any component is created.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
            Preconditions.checkBuilderRequirement(dependency, LoggedOutBuilder.LoggedOutBuilderParent::class.java)
            Preconditions.checkBuilderRequirement(interactor, LoggedOutInteractor::class.java)
            Preconditions.checkBuilderRequirement(presenter, PresentingHolder::class.java)
            Preconditions.checkBuilderRequirement(view, LoggedOutView::class.java)
            val loggedOutRouter: LoggedOutRouter =
              LoggedOutComponent(appComponent, dependency, interactor, presenter, view).routerProvider.get()
            // Storing the attach info is what later isAttached checks and detachChild lookups
            // read.
            router.loggedOutAttachInfo = router.attachChild(loggedOutRouter, router.viewGroupHolder)
            // Publishing the interactor lets RootStreamProvider lookups that are waiting on
            // attachedActionableItems resolve.
            router.attachedActionableItemSubject.onNext(Optional(loggedOutRouter.interactor))
            loggedOutRouter.waitForDetach()
              .subscribeBy(onComplete = ClearActionableItemLoggedOut(router, loggedOutRouter))
          }
        }
        is AttachTarget.MainAttachTarget -> {
          // Same build sequence as the logged-out branch, with a sixth InstanceHolder module
          // passed to the component.
          router.loggedOutAttachInfo.router?.let { router.detachChild(it) }
          if (detach) router.mainAttachInfo.router?.let { router.detachChild(it) }
          if (!router.mainAttachInfo.isAttached) {
            val builder = router.mainBuilder
            val view = builder.createView(router.viewGroupHolder.viewGroup) as MainView
            val interactor = MainInteractor()
            val presenter = MainPresentingHolder(interactor.drawerState)
            view.presenter = presenter
            view.interactableDelegate = IfActiveFunction(interactor)
            val appComponent = RiderApplication.appComponent()
            val dependency = builder.dependency as MainViewBuilder.MainParent
            val module = MainViewBuilder.InstanceHolder
            Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
            Preconditions.checkBuilderRequirement(dependency, MainViewBuilder.MainParent::class.java)
            Preconditions.checkBuilderRequirement(interactor, MainInteractor::class.java)
            Preconditions.checkBuilderRequirement(presenter, MainPresentingHolder::class.java)
            Preconditions.checkBuilderRequirement(view, MainView::class.java)
            Preconditions.checkBuilderRequirement(module, MainViewBuilder.InstanceHolder::class.java)
            val mainRouter: MainRouter =
              DaggerMainComponent(appComponent, dependency, interactor, presenter, view, module).routerProvider.get()
            router.mainAttachInfo = router.attachChild(mainRouter, router.viewGroupHolder)
            router.attachedActionableItemSubject.onNext(Optional(mainRouter.interactor))
            mainRouter.waitForDetach()
              .subscribeBy(onComplete = ClearActionableItemMain(router, mainRouter))
          }
        }
      }
    }
  
    /**
     * The version request runs on the io scheduler, and on error it resumes with
     * CachedPrefsFallback, so a failed call can still produce a status.
     */
    override fun didBecomeActive(savedInstanceState: Bundle?) {
      super.didBecomeActive(savedInstanceState)
  
      // Client version status check
      val minimumClientVersion = apiController.api
        .getClientVersionStatus(UserGetClientVersionStatusParams())
        .map(ClientVersionStatusMapper)
        .doOnSuccess(ResultForwarder(apiController))
        .subscribeOnIo()
        .onErrorResumeNext(CachedPrefsFallback(this))
  
      // Wait for the user status to be synced when a token is present
      val appDataStable: Completable = if (cryptoPrefs.accessTokenPref.get() == null) {
        // Without an access token there is no user status to wait for, so this step completes
        // immediately.
        Completable.complete()
      } else {
        // With a token, waits for the first synced value that passes BooleanTruePredicate. If the
        // pref stream ends first, firstOrError fails the whole chain.
        prefs.userStatusSynced.observe()
          .filter(BooleanTruePredicate)
          .firstOrError()
          .ignoreElement()
      }
      // Completable.defer runs LazyPrefsMaybe only when andThen subscribes, which is after the
      // sync wait completes.
      val completable = appDataStable.andThen(Completable.defer(LazyPrefsMaybe(this)))
  
      // The zip waits for both sides, and map keeps only the version status, dropping the
      // placeholder true. For example, if the status arrives at 200 ms and the sync at 1 s,
      // UpdateAlertHandler runs after about 1 s. An error on either side goes to
      // IgnoreErrorAction.
      minimumClientVersion
        .zipWith(completable.toSingleDefault(true))
        .map { it.first }
        .observeOnMain()
        .untilInactiveSingle(this)
        .subscribeSingle(IgnoreErrorAction, onSuccess = UpdateAlertHandler(this))
  
      // The welcome page is shown once after the synovia lite open time has passed
      val synoviaLiteOpenAt = riderFeatureFlags.remoteConfig.getLong("rider_synovia_lite_open_at").takeIf { it > 0L }
      // takeIf turns a missing, zero or negative config value into null, so the hard-coded
      // threshold applies. Before that time, the welcome page is skipped and login observation
      // starts directly.
      if ((synoviaLiteOpenAt ?: 1603832400000L) < System.currentTimeMillis()) {
        // While the welcome page is shown, login-state observation is held back.
        // WelcomeListener.close starts it, so the logged-out or main child appears only after
        // the page is dismissed.
        if (!prefs.hasViewedV3WelcomePage.get()) {
          val router = router
          // If the welcome page is already attached, nothing is attached and login observation is
          // not started here either. It waits for close.
          if (!router.welcomePageV3AttachInfo.isAttached) {
            val builder = router.welcomePageV3Builder
            val module = WelcomeViewFactory.Defaults
            val view = builder.createView(router.viewGroupHolder.viewGroup) as WelcomePageV3View
            // The WelcomePresenter instance fills the interactor slot. Reading
            // presentingLazy.value forces that lazy so WelcomeState can wrap it.
            val interactor = WelcomePresenter()
            val presenter = WelcomeState(interactor.presentingLazy.value)
            view.presenter = presenter
            view.interactableDelegate = GetIfActiveReference(interactor)
            val appComponent = RiderApplication.appComponent()
            val dependency = builder.dependency as WelcomeViewFactory.Component
            Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
            Preconditions.checkBuilderRequirement(dependency, WelcomeViewFactory.Component::class.java)
            Preconditions.checkBuilderRequirement(interactor, WelcomePresenter::class.java)
            Preconditions.checkBuilderRequirement(presenter, WelcomeState::class.java)
            Preconditions.checkBuilderRequirement(view, WelcomePageV3View::class.java)
            Preconditions.checkBuilderRequirement(module, WelcomeViewFactory.Defaults::class.java)
            val component = WelcomePageV3Component(appComponent, dependency, interactor, presenter, view, module)
            // The component injects WelcomeState before the router is taken from it.
            component.inject(presenter)
            val welcomeRouter: WelcomePageV3Router = component.routerProvider.get()
            // WelcomeListener.close later reads this attach info to find the router to slide out.
            router.welcomePageV3AttachInfo = router.attachChild(welcomeRouter, router.viewGroupHolder)
          }
        } else {
          // A viewed welcome page means login state drives the children straight away.
          observeLoginState()
        }
      } else {
        observeLoginState()
      }
  
      // Fetch the user status whenever a token appears where there was none
      cryptoPrefs.accessTokenPref.observe()
        .pairwise()
        .filter { (previous, current) -> previous.isEmpty && current.isPresent }
        .flatMapMaybe {
          // Runs once for each transition from no token to a token. A token replaced by another
          // token, or a token removal, triggers nothing. Errors are reported to apiOnError and
          // then swallowed as an empty Maybe, so the outer stream keeps listening.
          apiController.getUserStatus()
            .doOnError(apiOnError)
            .toMaybe()
            .onErrorResumeWith(Maybe.empty())
        }
        .untilInactiveObservable(this)
        .subscribe()
    }
  
    /**
     * Each lookup below waits on the router's attached-item stream for the first item of the
     * wanted type. Each access builds a new chain.
     */
    inner class RootStreamProvider : RootInteractorContract {
      /**
       * Casts every attached item to LoggedOutRouting and keeps the first present one. If the
       * stream completes without a match, firstOrError errors.
       */
      override val rideStatus: ActionableValueHolder<ActionableValueHolder.Sentinel, LoggedOutRouting> get() {
        val firstAttached = router.attachedActionableItems()
          .map { it.cast<LoggedOutRouting>() }
          .filter { it.isPresent }
          .firstOrError()
        // The filter above guarantees a value, so the Optional holds Data with the Sentinel key
        // and that item.
        return ActionableValueHolder(firstAttached.map { item -> Optional(item.value?.let { ActionableValueHolder.Data(ActionableValueHolder.Sentinel, it) }) })
      }
  
      /**
       * Same lookup as rideStatus, but for MainStreamProvider.
       */
      override val routePreview: ActionableValueHolder<ActionableValueHolder.Sentinel, MainStreamProvider> get() {
        val firstAttached = router.attachedActionableItems()
          .map { it.cast<MainStreamProvider>() }
          .filter { it.isPresent }
          .firstOrError()
        return ActionableValueHolder(firstAttached.map { item -> Optional(item.value?.let { ActionableValueHolder.Data(ActionableValueHolder.Sentinel, it) }) })
      }
  
      /**
       * Single.create runs its body on each subscription, so the activity starts when the result
       * is subscribed, not when this is called. The emitted item is this provider.
       */
      override fun attachChild(target: Class<out AppCompatActivity>): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        val stepDataSingle = Single.create<ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>> {
          context.startActivity(Intent(context, target))
          it.onSuccess(ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, this@RootStreamProvider))
        }
        return ActionableValueHolder(stepDataSingle.map { data -> Optional(data) })
      }
  
      override fun attachChildWithRouter(request: WebRequest): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        // The request is opened in doOnSuccess, so nothing opens until subscription, and each new
        // subscription opens it again.
        val stepDataSingle = Single.just(request)
          .doOnSuccess { webBrowserController.openRequest(request) }
          .map { ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, this@RootStreamProvider) }
        return ActionableValueHolder(stepDataSingle.map { data -> Optional(data) })
      }
  
      /**
       * Checks the type before casting, so items of other types are dropped before the cast. The
       * result matches routePreview.
       */
      override val actionableItem: ActionableValueHolder<ActionableValueHolder.Sentinel, MainStreamProvider> get() {
        val firstAttached = router.attachedActionableItems()
          .filter { it.value is MainStreamProvider }
          .map { it.cast<MainStreamProvider>() }
          .filter { it.isPresent }
          .firstOrError()
        return ActionableValueHolder(firstAttached.map { item -> Optional(item.value?.let { ActionableValueHolder.Data(ActionableValueHolder.Sentinel, it) }) })
      }
  
      /**
       * Delegates to the outer interactor's own lifecycle stream.
       */
      override val valueStream: Observable<InteractorEvent>
        get() = this@RootInteractor.valueStream()
    }
  
    /**
     * Maps the token to whether it is present, and distinctUntilChanged drops repeats so a child
     * is rebuilt only on a real login or logout. The stream ends on forceUpdateShownSubject or
     * when the interactor goes inactive.
     */
    private fun observeLoginState() {
      cryptoPrefs.accessTokenPref.observe()
        .map { it.isPresent }
        .distinctUntilChanged()
        .takeUntil(forceUpdateShownSubject.toObservable())
        .observeOnMainEagerFirst()
        .untilInactiveObservable(this)
        .subscribeBy(onNext = { isLoggedIn ->
          if (isLoggedIn) {
            // For example, token empty then present gives false then true, attaching logged-out
            // and then swapping it for main.
            attachRoute(AttachTarget.MainAttachTarget)
            // Refresh the push token and tracking ids once logged in
            firebaseTokenRegistrationController.refreshPushToken(true)
            trackingIdentifierController.updateTrackingIds(true)
          } else {
            // Logging out detaches main, because attachRoute always removes the opposite child.
            attachRoute(AttachTarget.LoggedOutAttachTarget)
          }
        })
    }
  
    inner class WelcomeListener : WelcomePresenter.Listener {
      override fun close() {
        // Login observation starts before the early return below, so close starts it even when no
        // welcome router is attached.
        observeLoginState()
        val router = router
        // Nothing is left to animate or detach if the welcome page is not attached.
        val welcomeRouter: WelcomePageV3Router = router.welcomePageV3AttachInfo.router ?: return
        val parentViewGroup = router.viewGroupHolder.viewGroup
        val transition = TransitionSet()
        val slide: Transition = Slide(Gravity.BOTTOM)
        slide.addTarget(welcomeRouter.view)
        slide.setDuration(200L)
        transition.addTransition(slide)
        // beginDelayedTransition has to run before the detach so the view's removal is captured
        // and animated as a 200 ms slide downward. Reversing the order would drop the view without
        // animation.
        TransitionManager.beginDelayedTransition(parentViewGroup, transition)
        router.detachChild(welcomeRouter)
      }
    }
  
    companion object {
      /**
       * Three hours, which is 10,800,000 ms.
       */
      internal val CACHE_DURATION_MILLIS = TimeUnit.HOURS.toMillis(3L)
    }
  }
