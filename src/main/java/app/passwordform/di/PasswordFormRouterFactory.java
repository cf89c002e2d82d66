/*
 * Creates a PasswordFormRouter from a component, a view and a presenter, each taken from its
 * provider on every get. It throws if any of them is null before constructing the router. Inside
 * PasswordFormComponent it sits behind DoubleCheck, so there it runs at most once per component.
 */
package app.passwordform.di;


import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.info.password.PasswordFormRouter;
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class PasswordFormRouterFactory implements Factory<PasswordFormRouter> {
  public final Provider<PasswordFormBuilder.PasswordFormBuilderListener> componentProvider;

  public final Provider<PasswordFormView> viewProvider;

  public final Provider<PasswordFormPresenter> interactorProvider;

  public PasswordFormRouterFactory(
      Provider<PasswordFormBuilder.PasswordFormBuilderListener> componentProvider,
      Provider<PasswordFormView> viewProvider,
      Provider<PasswordFormPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PasswordFormRouter get() {
    PasswordFormBuilder.PasswordFormBuilderListener component = componentProvider.get();
    PasswordFormView view = viewProvider.get();
    PasswordFormPresenter interactor = interactorProvider.get();
    // Passing null to checkNotNullParameter always throws, with the dependency name in the
    // message, so control never reaches throw null.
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
    // The router's constructor takes the view, then the presenter, then the component, which
    // differs from the provider order.
    PasswordFormRouter router = new PasswordFormRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
