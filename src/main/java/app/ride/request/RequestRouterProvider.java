package app.ride.request;

import a1.b.b;

import android.view.ViewGroup;

import c1.a.a;

import kr.co.talvatix.tada.rider.root.main.cab.request.RequestRouter;

public final class RequestRouterProvider implements b {
    public final a<RequestBuilder.RequestComponent> componentProvider;
    public final a<RequestInteractor> interactorProvider;
    public final a<ViewGroup> parentViewGroupProvider;

    public RequestRouterProvider(a<RequestBuilder.RequestComponent> componentProvider2, a<RequestInteractor> interactorProvider2, a<ViewGroup> parentViewGroupProvider2) {
        this.componentProvider = componentProvider2;
        this.interactorProvider = interactorProvider2;
        this.parentViewGroupProvider = parentViewGroupProvider2;
    }

    @Override
    public Object get() {
        // All three providers are asked before any check, so a null from one does not stop the
        // others from being asked.
        RequestBuilder.RequestComponent requestComponent = this.componentProvider.get();
        RequestInteractor interactor = this.interactorProvider.get();
        ViewGroup viewGroup = this.parentViewGroupProvider.get();
        // Checks run component, then interactor, then parent view group. The first null is the
        // name passed on, and throw null then raises a NullPointerException.
        if (requestComponent == null) {
            d1.m.c.i.i("component");
            throw null;
        } else if (interactor == null) {
            d1.m.c.i.i("interactor");
            throw null;
        } else if (viewGroup != null) {
            // The router takes the interactor first, then the component, then the parent view
            // group.
            RequestRouter value = new RequestRouter(interactor, requestComponent, viewGroup);
            z0.c.a.t.j.J(value, "Cannot return null from a non-@Nullable @Provides method");
            return value;
        } else {
            d1.m.c.i.i("parentViewGroup");
            throw null;
        }
    }
}
