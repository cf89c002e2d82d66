package app.webbrowser.di;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies WelneLiaListener instances tied to the WebBrowserPresenter from interactorProvider.
 */
public final class WebBrowserInteractorFactory implements Factory<WebBrowserPresenter.WelneLiaListener> {
  public final Provider<WebBrowserPresenter> interactorProvider;

  public WebBrowserInteractorFactory(Provider<WebBrowserPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WebBrowserPresenter.WelneLiaListener get() {
    WebBrowserPresenter interactor = interactorProvider.get();
    // WelneLiaListener is an inner class, so each listener is bound to this interactor. Each
    // get() creates a new listener.
    WebBrowserPresenter.WelneLiaListener provided = interactor.new WelneLiaListener();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
