package app.rider.main;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a SynoviaCallbacks inner object bound to the supplied interactor. A null interactor ends in
 * an exception before construction.
 */
public final class InteractorDataFactory implements Factory {

  public final Provider<MainInteractor> interactorProvider;

  public InteractorDataFactory(Provider<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.SynoviaCallbacks get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    MainInteractor.SynoviaCallbacks provided = interactor.new SynoviaCallbacks();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
