/*
 * Builds a new MenuCallbacks inner object bound to the supplied interactor on each get(). The
 * component caches the result as its HomeListener.
 */
package app.rider.main;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorListenerFactory implements Factory {

  public final Provider<MainInteractor> interactorProvider;

  public InteractorListenerFactory(Provider<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.MenuCallbacks get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      // A null interactor throws NullPointerException naming it before any object is built.
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    MainInteractor.MenuCallbacks provided = interactor.new MenuCallbacks();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
