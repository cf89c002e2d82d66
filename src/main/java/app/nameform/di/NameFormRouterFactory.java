/*
 * Creates a NameFormRouter from a component, a view and a presenter, reading each provider once
 * per get call. Any null is rejected before the router is constructed. When NameFormComponent
 * wraps this factory in DoubleCheck, get runs at most once per component.
 */
package app.nameform.di;


import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.info.name.NameFormRouter;
import kr.co.talvatix.tada.rider.root.info.name.NameFormView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class NameFormRouterFactory implements Factory<NameFormRouter> {
  public final Provider<NameFormBuilder.NameFormBuilderListener> componentProvider;

  public final Provider<NameFormView> viewProvider;

  public final Provider<NameFormPresenter> interactorProvider;

  public NameFormRouterFactory(
      Provider<NameFormBuilder.NameFormBuilderListener> componentProvider,
      Provider<NameFormView> viewProvider,
      Provider<NameFormPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NameFormRouter get() {
    NameFormBuilder.NameFormBuilderListener component = componentProvider.get();
    NameFormView view = viewProvider.get();
    NameFormPresenter interactor = interactorProvider.get();
    // checkNotNullParameter with a null value always throws and names the dependency, so the throw
    // null after it is never reached.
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
    // The constructor takes the view first, then the presenter, then the component, which is not
    // the order the providers are declared in.
    NameFormRouter router = new NameFormRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
