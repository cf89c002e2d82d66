/*
 * Builds a MainRouter from the component, the view and the interactor. A new router is made on
 * every get(), so one router per component comes only from the DoubleCheck wrapper applied by the
 * caller.
 */
package app.rider.main;


import kr.co.talvatix.tada.rider.root.main.MainRouter;
import kr.co.talvatix.tada.rider.root.main.MainView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class MainRouterFactory implements Factory {

  public final Provider<MainViewBuilder.MainComponents> componentProvider;

  public final Provider<MainView> viewProvider;

  public final Provider<MainInteractor> interactorProvider;

  public MainRouterFactory(Provider<MainViewBuilder.MainComponents> componentProvider, Provider<MainView> viewProvider, Provider<MainInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainRouter get() {
    // All three providers are read before any check. A null value is then reported in order:
    // component first, then view, then interactor.
    MainViewBuilder.MainComponents component = componentProvider.get();
    MainView view = viewProvider.get();
    MainInteractor interactor = interactorProvider.get();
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
    // The constructor takes view, interactor, component, which is a different order from this
    // factory's fields.
    MainRouter provided = new MainRouter(view, interactor, component);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
