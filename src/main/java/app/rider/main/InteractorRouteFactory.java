/*
 * Returns the interactor's existing drawerController field instead of building a new object. A
 * null interactor or a null field throws NullPointerException, so the field must be set before the
 * first get().
 */
package app.rider.main;


import app.rider.main.MainInteractor.DrawerController;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorRouteFactory implements Factory {

  public final Provider<MainInteractor> interactorProvider;

  public InteractorRouteFactory(Provider<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.DrawerController get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // The value returned is whatever the field holds at this moment.
    MainInteractor.DrawerController provided = interactor.drawerController;
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
