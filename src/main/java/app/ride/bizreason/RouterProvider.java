package app.ride.bizreason;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater.RideBizReasonUpdaterRouter;

import z0.c.a.t.j;

public final class RouterProvider implements a1.b.b {
    public final c1.a.a<BizReasonUpdaterBuilder.BizReasonListener> componentProvider;
    public final c1.a.a<BizReasonUpdaterPresenter> interactorProvider;

    public RouterProvider(c1.a.a<BizReasonUpdaterBuilder.BizReasonListener> componentProvider, c1.a.a<BizReasonUpdaterPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Both providers are read before either check, so both get() calls always run. component is
     * checked first.
     */
    @Override public Object get()   {
        BizReasonUpdaterBuilder.BizReasonListener component = componentProvider.get();
        BizReasonUpdaterPresenter interactor = interactorProvider.get();
        RideBizReasonUpdaterRouter public_router;

        if (component == null) {
            i.i("component");
            throw null;
        }
        if (interactor == null) {
            i.i("interactor");
            throw null;
        }
        // The router takes the presenter first and the component second, the reverse of this
        // provider's field order.
        public_router = new RideBizReasonUpdaterRouter(interactor, component);

        j.J(public_router, "Cannot return null from a non-@Nullable @Provides method");

        return public_router;
    }
}
