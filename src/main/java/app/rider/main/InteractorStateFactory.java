/*
 * Returns whatever interactor.getTripCountState() yields, with no new object built here. A null
 * interactor, or a null result from that call, throws NullPointerException.
 */
package app.rider.main;


import app.rider.main.MainInteractor.TripCountState;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorStateFactory implements Factory {

  public final Provider<MainInteractor> interactorProvider;

  public InteractorStateFactory(Provider<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.TripCountState get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // Asked once per component, since the component caches this factory's result.
    MainInteractor.TripCountState provided = interactor.getTripCountState();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
