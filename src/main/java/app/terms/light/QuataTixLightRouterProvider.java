/*
 * Constructs the light terms router on request. get reads the component, view and interactor from
 * their providers and rejects the first null among them. Otherwise it passes them to
 * QuataTixLightRouter in view, interactor, component order. Since QuataTixLightComponent wraps
 * this factory in DoubleCheck, that component builds the router once and reuses it.
 */
package app.terms.light;


import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class QuataTixLightRouterProvider implements Factory {
    public final Provider<QuataTixLightBuilder.LightDependencies> componentProvider;
    public final Provider<QuataTixLightView> viewProvider;
    public final Provider<QuataTixLightInteractor> interactorProvider;

    @Override
    public Object get() {
        QuataTixLightBuilder.LightDependencies component = this.componentProvider.get();
        QuataTixLightView view = this.viewProvider.get();
        QuataTixLightInteractor interactor = this.interactorProvider.get();
        // Order of checks: component, then view, then interactor. checkNotNullParameter throws a
        // NullPointerException carrying the parameter name, so a later null goes unreported while
        // an earlier one exists.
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
            QuataTixLightRouter router = new QuataTixLightRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        }
    }

    /**
     * Only stores the providers; none is called until get.
     */
    public QuataTixLightRouterProvider(Provider<QuataTixLightBuilder.LightDependencies> componentProvider, Provider<QuataTixLightView> viewProvider, Provider<QuataTixLightInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }
}
