/*
 * Builds the screen-stack contract as a ScreenStackManager. Each get pulls from all six providers
 * and combines the activity and RideAnalytics into a new ScreenTracker. It then hands the manager
 * the view's screen stack, the lifecycle source, that tracker, the ActivityRef and the
 * ViewDetacher. The factory caches nothing, so every call yields a new manager and tracker unless
 * the caller wraps it.
 */
package app.rider.screenstack.v2;

import android.app.Activity;

import app.core.ActivityRef;
import app.lifecycle.LifecycleEventSource;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.screen.transition.ScreenStackManager;
import app.di.session.RideAnalytics;
import app.rib.interactor.ScreenTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.screen_stack.ScreenStackView;

public final class PresenterFactory implements Factory<ScreenStackContract> {
  public final Provider<ScreenStackView> viewProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<LifecycleEventSource> activityLifecycleProvider;

  public final Provider<ViewDetacher> ribAnimationProvider;

  public final Provider<RideAnalytics> eventLoggerProvider;

  public final Provider<ActivityRef> statusBarManagerProvider;

  public PresenterFactory(
      Provider<ScreenStackView> viewProvider,
      Provider<Activity> activityProvider,
      Provider<LifecycleEventSource> activityLifecycleProvider,
      Provider<ViewDetacher> ribAnimationProvider,
      Provider<RideAnalytics> eventLoggerProvider,
      Provider<ActivityRef> statusBarManagerProvider) {
    this.viewProvider = viewProvider;
    this.activityProvider = activityProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.ribAnimationProvider = ribAnimationProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.statusBarManagerProvider = statusBarManagerProvider;
  }

  @Override
  public ScreenStackContract get() {
    // All providers are read in field order before anything is constructed, so a failing provider
    // ends the call before a manager exists.
    ScreenStackView view = viewProvider.get();
    Activity activity = activityProvider.get();
    LifecycleEventSource activityLifecycle = activityLifecycleProvider.get();
    ViewDetacher ribAnimation = ribAnimationProvider.get();
    RideAnalytics eventLogger = eventLoggerProvider.get();
    ActivityRef statusBarManager = statusBarManagerProvider.get();
    // The arguments run in a different order from the fields. The view contributes only its screen
    // stack, and the activity and analytics reach the manager only through the tracker.
    return Preconditions.checkNotNull(
        new ScreenStackManager(view.getScreenStack(), activityLifecycle, new ScreenTracker(eventLogger, activity),
            statusBarManager, ribAnimation), "Cannot return null from a non-@Nullable @Provides method");
  }

}
