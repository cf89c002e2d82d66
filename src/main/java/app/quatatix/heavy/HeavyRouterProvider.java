/*
 * Creates the router for the heavy screen from three injected providers: the component, the
 * interactor and the parent view group. get reads all three before checking any of them, then
 * tests them in that order. A null from any provider fails with a NullPointerException naming the
 * first null parameter. Otherwise each call returns a new router, and any caching is left to
 * whatever wraps this factory.
 */
package app.quatatix.heavy;

import android.view.ViewGroup;


import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.QuataTixHeavyRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


/**
 * Builds QuataTixHeavyRouter from the component, interactor and parent view group providers.
 */
public final class HeavyRouterProvider implements Factory {

    public final Provider<QuataTixHeavyBuilder.Component> componentProvider;
    public final Provider<QuataTixHeavyInteractor> interactorProvider;
    public final Provider<ViewGroup> parentViewGroupProvider;

    public HeavyRouterProvider(Provider<QuataTixHeavyBuilder.Component> provider, Provider<QuataTixHeavyInteractor> provider2, Provider<ViewGroup> provider3) {
        this.componentProvider = provider;
        this.interactorProvider = provider2;
        this.parentViewGroupProvider = provider3;
    }

    @Override
    public Object get() {
        QuataTixHeavyBuilder.Component component = this.componentProvider.get();
        QuataTixHeavyInteractor quataTixHeavyInteractor = this.interactorProvider.get();
        ViewGroup viewGroup = this.parentViewGroupProvider.get();
        // Example: if only the view group provider yields null, the first two checks pass and the
        // NullPointerException names parentViewGroup.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (quataTixHeavyInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parentViewGroup");
            throw null;
        } else {
            // The router constructor takes interactor, component, view group in that order, which
            // differs from the order of this factory's fields.
            QuataTixHeavyRouter quataTixHeavyRouter = new QuataTixHeavyRouter(quataTixHeavyInteractor, component, viewGroup);
            Preconditions.checkNotNull(quataTixHeavyRouter, "Cannot return null from a non-@Nullable @Provides method");
            return quataTixHeavyRouter;
        }
    }
}
