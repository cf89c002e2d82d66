/*
 * Creates a ScreenStackRouter from the component, the view and the interactor. It reads all three
 * providers on every get and passes them to the constructor in view, interactor, component order.
 */
package app.rider.screenstack.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.screen_stack.ScreenStackRouter;
import kr.co.talvatix.tada.rider.screen_stack.ScreenStackView;

public final class RouterFactory implements Factory<ScreenStackRouter> {
  /**
   * Supplies the component itself, so the router can reach every dependency that component
   * exposes.
   */
  public final Provider<ScreenStackBuilder.Component> componentProvider;

  public final Provider<ScreenStackView> viewProvider;

  public final Provider<ScreenStackInteractor> interactorProvider;

  public RouterFactory(
      Provider<ScreenStackBuilder.Component> componentProvider,
      Provider<ScreenStackView> viewProvider,
      Provider<ScreenStackInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ScreenStackRouter get() {
    ScreenStackBuilder.Component component = componentProvider.get();
    ScreenStackView view = viewProvider.get();
    ScreenStackInteractor interactor = interactorProvider.get();
    // Nothing is cached here; the component wraps this factory in a caching provider so at most
    // one router is built per component.
    return Preconditions.checkNotNull(
        new ScreenStackRouter(view, interactor, component), "Cannot return null from a non-@Nullable @Provides method");
  }

}
