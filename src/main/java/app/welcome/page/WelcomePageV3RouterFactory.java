/*
 * Creates a WelcomePageV3Router on each get() from the component, view and interactor providers.
 * WelcomePageV3Component wraps this factory in DoubleCheck, so within one component the router is
 * built only once.
 */
package app.welcome.page;

import dagger.internal.Factory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3Router;
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View;

public final class WelcomePageV3RouterFactory implements Factory<WelcomePageV3Router> {
  public final Provider<WelcomeViewFactory.ViewDependencies> componentProvider;

  public final Provider<WelcomePageV3View> viewProvider;

  public final Provider<WelcomePresenter> interactorProvider;

  public WelcomePageV3RouterFactory(Provider<WelcomeViewFactory.ViewDependencies> componentProvider,
      Provider<WelcomePageV3View> viewProvider, Provider<WelcomePresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WelcomePageV3Router get() {
    WelcomeViewFactory.ViewDependencies component = componentProvider.get();
    WelcomePageV3View view = viewProvider.get();
    WelcomePresenter interactor = interactorProvider.get();
    // The component passed here is the ViewDependencies instance, which WelcomePageV3Component
    // supplies as itself through InstanceFactory.
    WelcomePageV3Router provided = new WelcomePageV3Router(view, interactor, component);
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
