/*
 * Builds an AppReviewRouter from three providers, reading the scope, view and interactor in that
 * order and passing them to the router as view, interactor, scope. Each get creates a new router;
 * AppReviewComponentImpl wraps this factory in DoubleCheck so it runs once per component.
 */
package app.review.dropoff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewRouter;
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView;

public final class AppReviewRouterFactory implements Factory<AppReviewRouter> {
  public final Provider<AppReviewBuilder.AppReviewScope> componentProvider;

  public final Provider<AppReviewView> viewProvider;

  public final Provider<AppReviewInteractor> interactorProvider;

  public AppReviewRouterFactory(
      Provider<AppReviewBuilder.AppReviewScope> componentProvider,
      Provider<AppReviewView> viewProvider,
      Provider<AppReviewInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AppReviewRouter get() {
    AppReviewBuilder.AppReviewScope component = componentProvider.get();
    AppReviewView view = viewProvider.get();
    AppReviewInteractor interactor = interactorProvider.get();
    // A freshly constructed router is never null, so this check cannot fail.
    return Preconditions.checkNotNull(
        new AppReviewRouter(view, interactor, component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
