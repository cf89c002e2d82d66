/*
 * Builds the intro router from three providers. get() reads the component, the view and the
 * interactor, rejects the first null among them in that order, and otherwise returns a new
 * IntroRouter. IntroComponent wraps it in DoubleCheck, so each component creates one router.
 */
package app.intro;


import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter;
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class IntroRouterFactory implements Factory {
    public final Provider<IntroBuilder.Builder> componentProvider;
    public final Provider<IntroInteractor> interactorProvider;
    public final Provider<IntroView> viewProvider;

    public IntroRouterFactory(Provider<IntroBuilder.Builder> componentProvider2, Provider<IntroView> viewProvider2, Provider<IntroInteractor> interactorProvider2) {
        this.componentProvider = componentProvider2;
        this.viewProvider = viewProvider2;
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        // All three values are fetched before any check, so every provider runs even when the
        // component turns out to be null.
        IntroBuilder.Builder component = this.componentProvider.get();
        IntroView view = this.viewProvider.get();
        IntroInteractor interactor = this.interactorProvider.get();
        // Intrinsics.checkNotNullParameter throws for null, naming the missing parameter; the
        // throw null after it is never reached.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor != null) {
            // The router receives view, interactor, component, not the order in which the
            // providers were given.
            IntroRouter router = new IntroRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
