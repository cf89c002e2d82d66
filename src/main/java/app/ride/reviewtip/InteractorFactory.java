package app.ride.reviewtip;

import app.review.ReviewTipInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<ReviewTipInteractor.Listener> {
  public final Provider<RideReviewInteractor> interactorProvider;

  public InteractorFactory(Provider<RideReviewInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Each call makes a new ReviewSubmitListener bound to the current interactor. The component
   * wraps this in DoubleCheck to keep one. The null check cannot fail on a fresh object.
   */
  @Override
  public ReviewTipInteractor.Listener get() {
    RideReviewInteractor interactor = interactorProvider.get();
    RideReviewInteractor.ReviewSubmitListener listener = interactor.new ReviewSubmitListener();
    return Preconditions.checkNotNull(
        listener,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
