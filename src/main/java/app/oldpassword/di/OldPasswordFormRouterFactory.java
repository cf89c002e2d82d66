/*
 * Builds an OldPasswordFormRouter from three providers: the ParentComponent, the interactor and
 * the parent ViewGroup. OldPasswordFormComponent feeds it instance providers and wraps it in
 * DoubleCheck, so later router requests reuse the first router built here.
 */
package app.oldpassword.di;

import android.view.ViewGroup;


import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password.OldPasswordFormRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class OldPasswordFormRouterFactory implements Factory {
    public final Provider<OldPasswordFormBuilder.ParentComponent> componentProvider;
    public final Provider<OldPasswordFormInteractor> interactorProvider;
    public final Provider<ViewGroup> parentViewGroupProvider;

    public OldPasswordFormRouterFactory(Provider<OldPasswordFormBuilder.ParentComponent> componentProvider, Provider<OldPasswordFormInteractor> interactorProvider, Provider<ViewGroup> parentViewGroupProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewGroupProvider = parentViewGroupProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any null check, so an exception thrown inside a
        // provider surfaces before the named checks.
        OldPasswordFormBuilder.ParentComponent component = componentProvider.get();
        OldPasswordFormInteractor interactor = interactorProvider.get();
        ViewGroup parentViewGroup = parentViewGroupProvider.get();
        // Each null fails through Kotlin's checkNotNullParameter with a NullPointerException
        // naming the value; for example, a null view group reports "parentViewGroup".
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        if (parentViewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parentViewGroup");
            throw null;
        }
        // The router constructor takes the interactor first, then the component and the view
        // group, which differs from this factory's constructor order.
        OldPasswordFormRouter oldPasswordFormRouter = new OldPasswordFormRouter(interactor, component, parentViewGroup);
        Preconditions.checkNotNull(oldPasswordFormRouter, "Cannot return null from a non-@Nullable @Provides method");
        return oldPasswordFormRouter;
    }
}
