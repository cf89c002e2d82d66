/*
 * Builds a menu button router on demand from three providers and rejects a null value from any of
 * them before construction.
 */
package app.menu.button;


import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonRouter;
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class MenuButtonRouterFactory implements Factory {
  public final Provider<MenuButtonBuilder.Component> componentProvider;

  public final Provider<MenuButtonView> viewProvider;

  public final Provider<MenuButtonInteractor> interactorProvider;

  public MenuButtonRouterFactory(Provider<MenuButtonBuilder.Component> componentProvider,
      Provider<MenuButtonView> viewProvider, Provider<MenuButtonInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read before any check, so each get() runs even when an earlier one
    // has yielded null.
    MenuButtonBuilder.Component component = componentProvider.get();
    MenuButtonView view = viewProvider.get();
    MenuButtonInteractor interactor = interactorProvider.get();
    if (component == null) {
      // checkNotNullParameter throws NullPointerException naming the missing argument; the throw
      // after it is never reached and only closes the branch.
      Intrinsics.checkNotNullParameter(null, "component");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // The constructor takes view, interactor, component, which is not the order the providers are
    // held in.
    MenuButtonRouter router = new MenuButtonRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
