/*
 * Dagger factory that builds a SettingsRouter from providers for the settings component, its view
 * and its interactor, reading all three before checking any for null. A new router is made on each
 * get(). SettingsComponentImpl wraps this factory in DoubleCheck, so once a router is built, later
 * requests reuse it without calling get() again.
 */
package app.settings;

import dagger.internal.Factory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsView;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsRouterFactory implements Factory {
  /**
   * Supplies the component itself, passed to the router as its third argument.
   */
  public final Provider<SettingsViewBuilder.Component> componentProvider;
  public final Provider<SettingsView> viewProvider;
  public final Provider<SettingsInteractor> interactorProvider;

  public SettingsRouterFactory(
      Provider<SettingsViewBuilder.Component> componentProvider,
      Provider<SettingsView> viewProvider,
      Provider<SettingsInteractor> interactorProvider
  ) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
      SettingsViewBuilder.Component component = componentProvider.get();
      SettingsView view = viewProvider.get();
      SettingsInteractor interactor = interactorProvider.get();
    // The first null is reported by name in the order component, view, interactor. If
    // checkNotNullParameter returns, throw null raises a NullPointerException.
    if (component == null) {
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
    // Argument order is view, interactor, component, unlike the field order.
    SettingsRouter settingsRouter = new SettingsRouter(view, interactor, component);
    Preconditions.checkNotNull(settingsRouter, "Cannot return null from a non-@Nullable @Provides method");
    return settingsRouter;
  }
}
