package app.coupon.management;

import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementRouter;
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementView;

/**
 * Builds the coupon management router from three providers. The providers are read only when get
 * is called, not when the factory is constructed.
 */
public final class CouponManagementRouterFactory implements a1.b.b<CouponManagementRouter> {
  public final c1.a.a<CouponManagementBuilder.Listener> componentProvider;

  public final c1.a.a<CouponManagementView> viewProvider;

  public final c1.a.a<CouponManagementPresenter> interactorProvider;

  public CouponManagementRouterFactory(c1.a.a<CouponManagementBuilder.Listener> componentProvider,
                                       c1.a.a<CouponManagementView> viewProvider,
                                       c1.a.a<CouponManagementPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CouponManagementRouter get() {
    CouponManagementBuilder.Listener component = componentProvider.get();
    CouponManagementView view = viewProvider.get();
    CouponManagementPresenter interactor = interactorProvider.get();
    // The router takes view, interactor and component in that order, which differs from the
    // constructor's component, view, interactor order.
    CouponManagementRouter router = new CouponManagementRouter(view, interactor, component);
    z0.c.a.t.j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
