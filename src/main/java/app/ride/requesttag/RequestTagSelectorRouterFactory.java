/*
 * Builds a RequestTagSelectorRouter from three providers. Each get() pulls the component, view and
 * interactor and passes them to the router's constructor. Caching is up to whoever wraps this
 * factory; DaggerRequestTagSelectorComponent wraps it in DoubleCheck so only one router is made
 * per component.
 */
package app.ride.requesttag;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView;
import dagger.internal.Preconditions;

public final class RequestTagSelectorRouterFactory implements Factory<RequestTagSelectorRouter> {
    public final Provider<TagSelectorViewFactory.ChildComponent> componentProvider;

    public final Provider<RequestTagSelectorView> viewProvider;

    public final Provider<TagSelectorInteractor> interactorProvider;

    public RequestTagSelectorRouterFactory(
            Provider<TagSelectorViewFactory.ChildComponent> componentProvider,
            Provider<RequestTagSelectorView> viewProvider,
            Provider<TagSelectorInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Each call creates a new router and reads the providers in the order component, view,
     * interactor. With the fixed-instance providers set up by DaggerRequestTagSelectorComponent,
     * repeated calls receive the same three objects. A constructor never yields null, so the check
     * passes whenever construction succeeds.
     */
    @Override
    public RequestTagSelectorRouter get() {
        TagSelectorViewFactory.ChildComponent component = componentProvider.get();
        RequestTagSelectorView view = viewProvider.get();
        TagSelectorInteractor interactor = interactorProvider.get();
        RequestTagSelectorRouter router = new RequestTagSelectorRouter(view, interactor, component);
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

}
