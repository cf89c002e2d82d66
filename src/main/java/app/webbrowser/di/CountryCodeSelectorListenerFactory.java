package app.webbrowser.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the handler as an inner instance of the interactor, tying the handler to that
 * interactor.
 */
public final class CountryCodeSelectorListenerFactory implements Factory {
  public final Provider<WebBrowserInteractor> interactorProvider;

  public CountryCodeSelectorListenerFactory(Provider<WebBrowserInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    WebBrowserInteractor interactor = interactorProvider.get();
    // Stops with a NullPointerException when the interactor is missing, before the handler is
    // created.
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    WebBrowserInteractor.CountryCodeSelectorHandler handler = interactor.new CountryCodeSelectorHandler();
    Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
    return handler;
  }
}
