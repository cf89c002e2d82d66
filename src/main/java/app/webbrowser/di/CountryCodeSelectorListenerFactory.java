/*
 * Produces a CountryCodeListener bound, as an inner instance, to the WebBrowserPresenter the
 * provider yields. A null presenter makes get throw NullPointerException naming "interactor"; each
 * successful call builds a new listener.
 */
package app.webbrowser.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeSelectorListenerFactory implements Factory {
  public final Provider<WebBrowserPresenter> interactorProvider;

  public CountryCodeSelectorListenerFactory(Provider<WebBrowserPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    WebBrowserPresenter interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    WebBrowserPresenter.CountryCodeListener handler = interactor.new CountryCodeListener();
    Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
    return handler;
  }
}
