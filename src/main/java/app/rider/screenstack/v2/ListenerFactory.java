/*
 * Supplies the listener type by creating the result listener as an inner instance of the
 * ScreenStackInteractor taken from the provider, so the listener is tied to that interactor.
 */
package app.rider.screenstack.v2;

import app.webbrowser.di.WebBrowserPresenter.EximbayListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListenerFactory implements Factory<EximbayListener> {
  public final Provider<ScreenStackInteractor> interactorProvider;

  public ListenerFactory(Provider<ScreenStackInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EximbayListener get() {
    ScreenStackInteractor interactor = interactorProvider.get();
    // Nothing is cached here, so every get builds a new listener; the component wraps this factory
    // to keep just one.
    return Preconditions.checkNotNull(
        interactor.new EximbayResultListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
