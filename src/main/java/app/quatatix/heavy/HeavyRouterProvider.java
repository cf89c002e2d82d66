package app.quatatix.heavy;

import android.view.ViewGroup;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.QuataTixHeavyRouter;

import z0.c.a.t.j;

/**
 * Builds QuataTixHeavyRouter from the component, interactor and parent view group providers.
 */
public final class HeavyRouterProvider implements a1.b.b {

    public final c1.a.a<QuataTixHeavyBuilder.Component> componentProvider;
    public final c1.a.a<QuataTixHeavyInteractor> interactorProvider;
    public final c1.a.a<ViewGroup> parentViewGroupProvider;

    public HeavyRouterProvider(c1.a.a<QuataTixHeavyBuilder.Component> provider, c1.a.a<QuataTixHeavyInteractor> provider2, c1.a.a<ViewGroup> provider3) {
        this.componentProvider = provider;
        this.interactorProvider = provider2;
        this.parentViewGroupProvider = provider3;
    }

    @Override
    public Object get() {
        // All three providers are read before any null check, so each get() runs even when an
        // earlier value is null.
        QuataTixHeavyBuilder.Component component = this.componentProvider.get();
        QuataTixHeavyInteractor quataTixHeavyInteractor = this.interactorProvider.get();
        ViewGroup viewGroup = this.parentViewGroupProvider.get();
        // Checks run in the order component, interactor, parentViewGroup. The first null is named
        // through i.i, and the code then ends in NullPointerException.
        if (component == null) {
            i.i("component");
            throw null;
        } else if (quataTixHeavyInteractor == null) {
            i.i("interactor");
            throw null;
        } else if (viewGroup == null) {
            i.i("parentViewGroup");
            throw null;
        } else {
            // The constructor takes interactor, component and view group, which is not the order
            // the fields are held in.
            QuataTixHeavyRouter quataTixHeavyRouter = new QuataTixHeavyRouter(quataTixHeavyInteractor, component, viewGroup);
            j.J(quataTixHeavyRouter, "Cannot return null from a non-@Nullable @Provides method");
            return quataTixHeavyRouter;
        }
    }
}
