/*
 * Builds a WebBrowserRouter from three providers: the component, the view and the
 * WebBrowserPresenter used as its interactor. Nothing is cached in this class, so each get() asks
 * every provider again and constructs a new router.
 */
package app.webbrowser.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.web.WebBrowserRouter;
import kr.co.talvatix.tada.rider.root.web.WebBrowserView;

public final class WebBrowserRouterFactory implements Factory<WebBrowserRouter> {
  public final Provider<WebBrowserBuilder.WebBrowserComponent> componentProvider;

  public final Provider<WebBrowserView> viewProvider;

  public final Provider<WebBrowserPresenter> interactorProvider;

  public WebBrowserRouterFactory(Provider<WebBrowserBuilder.WebBrowserComponent> componentProvider,
      Provider<WebBrowserView> viewProvider, Provider<WebBrowserPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WebBrowserRouter get() {
    WebBrowserBuilder.WebBrowserComponent component = componentProvider.get();
    WebBrowserView view = viewProvider.get();
    WebBrowserPresenter interactor = interactorProvider.get();
    // The router constructor takes the view first, then the interactor, then the component, and
    // all three come from the same get() call.
    WebBrowserRouter provided = new WebBrowserRouter(view, interactor, component);
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
