/*
 * Builds the cover router from three providers. get pulls the component, view and interactor,
 * stops at the first one that is null, and otherwise constructs a QuataTixCoverRouter with them in
 * view, interactor, component order. QuataTixCoverComponent wraps this class in DoubleCheck, so
 * through that component the router is built once and then reused.
 */
package app.terms.cover;


import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class QuataTixCoverRouterProvider implements Factory {
    public final Provider<QuataTixCoverBuilder.CoverDependencies> componentProvider;
    public final Provider<QuataTixCoverView> viewProvider;
    public final Provider<QuataTixCoverInteractor> interactorProvider;

    @Override
    public Object get() {
        QuataTixCoverBuilder.CoverDependencies component = this.componentProvider.get();
        QuataTixCoverView view = this.viewProvider.get();
        QuataTixCoverInteractor interactor = this.interactorProvider.get();
        // Checks run in the order component, view, interactor. checkNotNullParameter throws a
        // NullPointerException naming the missing argument, so only the first null is reported.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else {
            QuataTixCoverRouter router = new QuataTixCoverRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        }
    }

    /**
     * Providers are only stored here; nothing is fetched until get runs.
     */
    public QuataTixCoverRouterProvider(Provider<QuataTixCoverBuilder.CoverDependencies> componentProvider, Provider<QuataTixCoverView> viewProvider, Provider<QuataTixCoverInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }
}
