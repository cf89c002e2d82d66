package app.webbrowser.di;

/**
 * Creates the handler as an inner instance of the interactor, tying the handler to that
 * interactor.
 */
public final class CountryCodeSelectorListenerFactory implements a1.b.b {
  public final c1.a.a<WebBrowserInteractor> interactorProvider;

  public CountryCodeSelectorListenerFactory(c1.a.a<WebBrowserInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    WebBrowserInteractor interactor = interactorProvider.get();
    // Stops with a NullPointerException when the interactor is missing, before the handler is
    // created.
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    WebBrowserInteractor.CountryCodeSelectorHandler handler = interactor.new CountryCodeSelectorHandler();
    z0.c.a.t.j.J(handler, "Cannot return null from a non-@Nullable @Provides method");
    return handler;
  }
}
