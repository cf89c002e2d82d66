package app.oldpassword.di;

import android.view.ViewGroup;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password.OldPasswordFormRouter;

import z0.c.a.t.j;

/**
 * Builds the OldPasswordFormRouter from the component, interactor and parent view group providers.
 */
public final class OldPasswordFormRouterFactory implements a1.b.b {
    public final c1.a.a<OldPasswordFormBuilder.ParentComponent> componentProvider;
    public final c1.a.a<OldPasswordFormInteractor> interactorProvider;
    public final c1.a.a<ViewGroup> parentViewGroupProvider;

    public OldPasswordFormRouterFactory(c1.a.a<OldPasswordFormBuilder.ParentComponent> componentProvider, c1.a.a<OldPasswordFormInteractor> interactorProvider, c1.a.a<ViewGroup> parentViewGroupProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewGroupProvider = parentViewGroupProvider;
    }

    @Override
    public Object get() {
        // All three providers are resolved before any null test, so each get() runs even when an
        // earlier one yields null.
        OldPasswordFormBuilder.ParentComponent component = componentProvider.get();
        OldPasswordFormInteractor interactor = interactorProvider.get();
        ViewGroup parentViewGroup = parentViewGroupProvider.get();
        // Each null goes to i.i with its parameter name. If i.i returns, throw null then raises a
        // NullPointerException.
        if (component == null) {
            i.i("component");
            throw null;
        }
        if (interactor == null) {
            i.i("interactor");
            throw null;
        }
        if (parentViewGroup == null) {
            i.i("parentViewGroup");
            throw null;
        }
        // The router takes the interactor first and the component second, the reverse of this
        // factory's constructor order.
        OldPasswordFormRouter oldPasswordFormRouter = new OldPasswordFormRouter(interactor, component, parentViewGroup);
        j.J(oldPasswordFormRouter, "Cannot return null from a non-@Nullable @Provides method");
        return oldPasswordFormRouter;
    }
}
