/*
 * Creates a MatchedRouter from three providers: the component, the view and the PickupPresenter.
 * All three are fetched first, then checked in the order component, view, interactor. The first
 * null raises a NullPointerException naming that parameter, so no router is built from partial
 * inputs. Each get() makes a new router, and MatchedComponentImpl wraps the factory in DoubleCheck
 * to keep one.
 */
package app.ride.cancel.matched;

import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedRouter;
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class MatchedRouterFactory implements Factory {
    public final Provider<MatchedViewInflater.ParentComponent> componentProvider;
    public final Provider<MatchedView> viewProvider;
    public final Provider<PickupPresenter> interactorProvider;

    public MatchedRouterFactory(final Provider<MatchedViewInflater.ParentComponent> componentProvider, final Provider<MatchedView> viewProvider, final Provider<PickupPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        final MatchedViewInflater.ParentComponent component = this.componentProvider.get();
        final MatchedView view = this.viewProvider.get();
        final PickupPresenter interactor = this.interactorProvider.get();
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (interactor != null) {
            // The router constructor takes view, interactor and component in that order, which is
            // not the order of this factory's fields.
            final MatchedRouter matchedRouter = new MatchedRouter(view, interactor, component);
            Preconditions.checkNotNull(matchedRouter, "Cannot return null from a non-@Nullable @Provides method");
            return matchedRouter;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
