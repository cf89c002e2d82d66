/*
 * Builds the my-location button router from three providers: the dependencies object, the view and
 * the interactor. get reads all three and checks them in the order component, view, interactor,
 * throwing NullPointerException for the first one that is null. Otherwise it passes them to the
 * router constructor in the order view, interactor, component. Each call to get creates a new
 * router; reuse comes only from the DoubleCheck wrapper that the component puts around this
 * factory.
 */
package app.mylocation.di;

import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonRouter;
import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class MyLocationButtonRouterFactory implements Factory {
  public final Provider<MyLocationButtonBuilder.ParentDependencies> componentProvider;

  public final Provider<MyLocationButtonView> viewProvider;

  public final Provider<MyLocationButtonInteractor> interactorProvider;

  public MyLocationButtonRouterFactory(Provider<MyLocationButtonBuilder.ParentDependencies> componentProvider,
      Provider<MyLocationButtonView> viewProvider, Provider<MyLocationButtonInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // Every provider is read before any check, so all three get calls run even when the first
    // value is null.
    MyLocationButtonBuilder.ParentDependencies component = componentProvider.get();
    MyLocationButtonView view = viewProvider.get();
    MyLocationButtonInteractor interactor = interactorProvider.get();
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
    MyLocationButtonRouter router = new MyLocationButtonRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
