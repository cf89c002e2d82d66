/*
 * Wires the request tag selector's dependencies. The constructor wraps the component itself, the
 * view and the interactor in fixed-instance providers, then feeds them to a router factory wrapped
 * so the router is built at most once. getStateHolder and getDeviceInfo forward to the parent
 * component and throw a NullPointerException with the shown message if it yields null. inject
 * fills a TagSelectorInteractor's fields from the parent component, the app component and the
 * model given at construction, so it can only run after the constructor.
 */
package app.ride.requesttag;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView;
import dagger.internal.Preconditions;

public final class DaggerRequestTagSelectorComponent implements TagSelectorViewFactory.ChildComponent {
    public final TagSelectorViewFactory.ParentComponent parentComponent;
    public final AppComponent appComponent;
    public final TagSelectorModel parent;
    /**
     * These providers are assigned once in the constructor. The router provider reads the other
     * three, so they must be set before it.
     */
    public Provider<TagSelectorViewFactory.ChildComponent> componentProvider;
    public Provider<RequestTagSelectorView> viewProvider;

    public Provider<TagSelectorInteractor> interactorProvider;

    public Provider<RequestTagSelectorRouter>
            requestTagSelectorRouterProvider;

    public DaggerRequestTagSelectorComponent(
        AppComponent appComponent,
        TagSelectorViewFactory.ParentComponent parentComponent,
        TagSelectorInteractor interactor, TagSelectorModel parent, RequestTagSelectorView view, Defaults defaults, TagSelectorViewFactory.RequestTagSelectorComponentBuilder build) {
        this.parentComponent = parentComponent;
        this.appComponent = appComponent;
        this.parent = parent;
        // Exposes this component as a provider value so the router factory can hand it to the
        // router. The defaults and build arguments are not stored.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck caches the first router built, so every get() on this provider returns the
        // same router for this component.
        this.requestTagSelectorRouterProvider =
            DoubleCheck.provider(
                new RequestTagSelectorRouterFactory(
                    componentProvider, viewProvider, interactorProvider));
    }

    @Override
    public ScreenStackContract getStateHolder() {
        // Nothing is cached here, so each call asks the parent again.
        ScreenStackContract stateHolder = parentComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    /**
     * The cast throws ClassCastException for any other Interactor subtype. Fields are written in
     * order, so a null from a later source throws after the earlier fields are already set,
     * leaving the instance partly filled.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor input) {
        TagSelectorInteractor instance = (TagSelectorInteractor) input;
        // The presenter is the TagSelectorModel passed to the constructor, not a value read from a
        // component.
        instance.presenter = parent;
        LoadingController loadingController = parentComponent.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        instance.loadingViewController = loadingController;
        PreferencesStore prefs = appComponent.getRiderState();
        Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
        instance.prefs = prefs;
        TagSelectorInteractor.TagSelectorListener listener = parentComponent.getListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        instance.listener = listener;
    }

    // Injects nothing; only verifies that the rider state binding is present.
    public void injectInteractor(final Object multi) {
        // The cast throws ClassCastException when multi is not a TagSelectorModel.
        TagSelectorModel arg = (TagSelectorModel) multi;
        Preconditions.checkNotNull(appComponent.getRiderState(), "Cannot return null from a non-@Nullable component method");
    }


}
