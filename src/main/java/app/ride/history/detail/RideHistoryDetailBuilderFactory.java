/*
 * Dagger factory that takes the presenter from interactorProvider and returns a new
 * BizReasonListener bound to it as an inner-class instance. A null presenter is reported by name
 * and ends in a NullPointerException.
 */
package app.ride.history.detail;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RideHistoryDetailBuilderFactory implements Factory {
  public final Provider<RideHistoryDetailPresenter> interactorProvider;

  public RideHistoryDetailBuilderFactory(Provider<RideHistoryDetailPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
      RideHistoryDetailPresenter interactor = interactorProvider.get();
      if (interactor == null) {
          Intrinsics.checkNotNullParameter(null, "interactor");
          throw null;
      }
    // Each call makes a fresh listener, and the component wraps this factory in DoubleCheck to
    // keep just one.
    RideHistoryDetailPresenter.BizReasonListener bizReasonListener = interactor.new BizReasonListener();
    Preconditions.checkNotNull(bizReasonListener, "Cannot return null from a non-@Nullable @Provides method");
    return bizReasonListener;
  }
}
