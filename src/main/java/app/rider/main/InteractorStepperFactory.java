/*
 * Returns the interactor's existing flagState field. A null interactor or a null field throws
 * NullPointerException, so flagState must be set before the first get().
 */
package app.rider.main;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorStepperFactory implements Factory {

  public final Provider<MainInteractor> interactorProvider;

  public InteractorStepperFactory(Provider<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.FlagState get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // The value is read at this moment; later changes to the field do not affect what was
    // returned.
    MainInteractor.FlagState provided = interactor.flagState;
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
