package app.ride.reviewtip;

import app.mobile.client.presentation.rider.root.main.common.review.ReviewTipListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<ReviewTipListener> {
  public final Provider<RideReviewInteractor> interactorProvider;

  public InteractorFactory(Provider<RideReviewInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Each call makes a new ReviewTipListenerImpl bound to the current interactor. The component
   * wraps this in DoubleCheck to keep one. The null check cannot fail on a fresh object.
   */
  @Override
  public ReviewTipListener get() {
    RideReviewInteractor interactor = interactorProvider.get();
    RideReviewInteractor.ReviewTipListenerImpl listener = interactor.new ReviewTipListenerImpl();
    return Preconditions.checkNotNull(
        listener,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
