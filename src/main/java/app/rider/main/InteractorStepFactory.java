/*
 * Builds a new CouponCallbacks inner object bound to the supplied interactor on each get(). The
 * component caches it as its AppReviewListener.
 */
package app.rider.main;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorStepFactory implements Factory {

  public final Provider<MainInteractor> interactorProvider;

  public InteractorStepFactory(Provider<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.CouponCallbacks get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      // A null interactor throws NullPointerException naming it before construction.
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    MainInteractor.CouponCallbacks provided = interactor.new CouponCallbacks();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
