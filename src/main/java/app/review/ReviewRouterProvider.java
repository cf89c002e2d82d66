/*
 * Builds a ReviewRouter from the component, view and interactor supplied by three providers,
 * rejecting a null in any of them with a NullPointerException that names the missing argument.
 * ReviewComponent wraps it in DoubleCheck, so one router results per component.
 */
package app.review;

import javax.inject.Provider;

import dagger.internal.Factory;
import kr.co.talvatix.tada.rider.root.main.review.ReviewRouter;
import kr.co.talvatix.tada.rider.root.main.review.ReviewView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class ReviewRouterProvider implements Factory {

    public final Provider<ReviewBuilder.ReviewComponent> componentProvider;
    public final Provider<ReviewView> viewProvider;
    public final Provider<ReviewTipInteractor> interactorProvider;

    public ReviewRouterProvider(Provider<ReviewBuilder.ReviewComponent> componentProvider, Provider<ReviewView> viewProvider, Provider<ReviewTipInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * All three providers are read before any check, then nulls are tested in the order component,
     * view, interactor. Example: component and view present but interactor null throws naming
     * "interactor".
     */
    @Override
    public Object get() {
        ReviewBuilder.ReviewComponent reviewComponent = this.componentProvider.get();
        ReviewView reviewView = this.viewProvider.get();
        ReviewTipInteractor reviewTipInteractor = this.interactorProvider.get();
        if (reviewComponent == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (reviewView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (reviewTipInteractor != null) {
            // The constructor takes view, interactor, component, an order unlike that of the
            // providers.
            ReviewRouter reviewRouter = new ReviewRouter(reviewView, reviewTipInteractor, reviewComponent);
            Preconditions.checkNotNull(reviewRouter, "Cannot return null from a non-@Nullable @Provides method");
            return reviewRouter;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
