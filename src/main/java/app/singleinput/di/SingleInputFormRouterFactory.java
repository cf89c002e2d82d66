/*
 * Builds the single-input form router from the form dependencies, the view and the interactor
 * providers. get throws NullPointerException naming the first null value, checked in the order
 * component, view, interactor. Otherwise it constructs the router with view, interactor, component
 * in that order. A fresh router comes from every call; SingleInputFormComponent relies on
 * DoubleCheck around this factory to reuse one.
 */
package app.singleinput.di;


import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormRouter;
import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class SingleInputFormRouterFactory implements Factory {
  public final Provider<SingleInputFormBuilder.FormParentDependencies> componentProvider;

  public final Provider<SingleInputFormView> viewProvider;

  public final Provider<SingleInputFormInteractor> interactorProvider;

  public SingleInputFormRouterFactory(Provider<SingleInputFormBuilder.FormParentDependencies> componentProvider,
      Provider<SingleInputFormView> viewProvider, Provider<SingleInputFormInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // The three gets all run before the null checks, so every provider is queried once per call
    // whatever it returns.
    SingleInputFormBuilder.FormParentDependencies component = componentProvider.get();
    SingleInputFormView view = viewProvider.get();
    SingleInputFormInteractor interactor = interactorProvider.get();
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
    SingleInputFormRouter router = new SingleInputFormRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
