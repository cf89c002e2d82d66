/*
 * Supplies a ScreenStackNavigator by getting a ScreenStackInteractor from the provider and
 * creating the navigator as that interactor's inner instance. Each navigator is therefore bound to
 * one specific interactor.
 */
package app.rider.screenstack.v2;


import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuilderFactory implements Factory<ScreenStackInteractor.ScreenStackNavigator> {
  public final Provider<ScreenStackInteractor> interactorProvider;

  public BuilderFactory(Provider<ScreenStackInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator get() {
    // If the provider yields null, the qualified `new` on the next line throws
    // NullPointerException before the null check runs.
    ScreenStackInteractor interactor = interactorProvider.get();
    // Each call creates a fresh navigator; the component's caching wrapper is what makes it one
    // per component.
    return Preconditions.checkNotNull(
        interactor.new ScreenStackNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
