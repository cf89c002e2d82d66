/*
 * Builds a DroppedOffRouter from three providers, reading the builder, interactor and view group
 * in that order and passing them to the router as interactor, builder, view group. Each get
 * creates a new router; DroppedOffComponentImpl wraps this factory in DoubleCheck so it runs once
 * per component.
 */
package app.ride.reviewtip;

import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.DroppedOffRouter;

public final class RouterFactory implements Factory<DroppedOffRouter> {
  public final Provider<TipReviewBuilder.Builder> listenerProvider;

  public final Provider<RideReviewInteractor> interactorProvider;

  public final Provider<ViewGroup> viewGroupProvider;

  public RouterFactory(
      Provider<TipReviewBuilder.Builder> listenerProvider,
      Provider<RideReviewInteractor> interactorProvider,
      Provider<ViewGroup> viewGroupProvider) {
    this.listenerProvider = listenerProvider;
    this.interactorProvider = interactorProvider;
    this.viewGroupProvider = viewGroupProvider;
  }

  @Override
  public DroppedOffRouter get() {
    TipReviewBuilder.Builder component = listenerProvider.get();
    RideReviewInteractor interactor = interactorProvider.get();
    ViewGroup viewGroup = viewGroupProvider.get();
    // A freshly constructed router is never null, so this check cannot fail.
    return Preconditions.checkNotNull(
        new DroppedOffRouter(interactor, component, viewGroup),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
