/*
 * Builds a coupon-management router on each get() by reading the component, view and presenter
 * from their providers and passing them to the router constructor in view, interactor, component
 * order. It keeps no router of its own; reuse is left to whatever provider wraps it, such as the
 * DoubleCheck in the component.
 */
package app.coupon.management;

import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementRouter;
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponManagementRouterFactory implements Factory<CouponManagementRouter> {
  public final Provider<CouponManagementBuilder.Listener> componentProvider;

  public final Provider<CouponManagementView> viewProvider;

  public final Provider<CouponManagementPresenter> interactorProvider;

  public CouponManagementRouterFactory(Provider<CouponManagementBuilder.Listener> componentProvider,
                                       Provider<CouponManagementView> viewProvider,
                                       Provider<CouponManagementPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CouponManagementRouter get() {
    // The providers are read on every call, so with instance providers as inputs each router
    // receives the same three objects.
    CouponManagementBuilder.Listener component = componentProvider.get();
    CouponManagementView view = viewProvider.get();
    CouponManagementPresenter interactor = interactorProvider.get();
    CouponManagementRouter router = new CouponManagementRouter(view, interactor, component);
    // A constructor result is never null, so this check cannot fail here.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
