package app.payment.option.selector;

import android.app.Activity;
import android.content.Context;

import app.client.rider.data.source.ApiService;
import app.client.rider.data.source.UserRepository;
import app.client.rider.data.source.billing.store.BillingRepository;
import app.client.rider.data.source.event.EventTracker;
import app.client.rider.data.source.network.NetworkClient;
import app.client.rider.data.source.place.PlaceRepository;
import app.client.rider.data.source.session.SessionRepository;
import app.client.rider.data.source.settings.SettingsRepository;
import app.client.rider.ui.common.ScreenLauncher;
import app.client.rider.ui.common.ScreenRouter;
import app.client.rider.ui.root.RootComponent;
import app.client.rider.ui.root.RootNavigator;
import app.client.rider.ui.root.RootSettings;
import payment.option.list.PaymentOptionListInteractor;
import app.client.rider.ui.root.main.home.payment.profile.selector.picker.ProfileSelectorListener;
import app.client.rider.ui.root.service.ServiceHub;
import app.client.rider.ui.root.state.StateStore;
import app.client.rider.ui.root.support.view.ViewSupport;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.rxjava3.core.o;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorView;

import z0.c.a.t.j;

/**
 * Wires the payment option selector. Unlike the list, the presenter is passed in by the caller
 * rather than built here. The router and both listeners are cached once per component, and the
 * other accessors forward to dependency on every call.
 */
public final class PaymentOptionSelectorComponent implements PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent {
    public final PaymentOptionSelectorPresenter presenter;
    public final PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency dependency;
    public final RootComponent rootComponent;
    public final PaymentOptionSelectorBuilder.PaymentOptionSelectorInitParams initParams;
    public Provider<PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent> componentProvider;
    public Provider<PaymentOptionSelectorView> viewProvider;
    public Provider<PaymentOptionSelectorInteractor> interactorProvider;
    public Provider<PaymentOptionSelectorRouter> routerProvider;
    public Provider<PaymentOptionSelectorInteractor.SelectionEventHandler> selectionEventHandlerProvider;
    public Provider<ProfileSelectorListener> profileListenerProvider;

    // the last parameter is unused; it only marks this constructor
    public PaymentOptionSelectorComponent(RootComponent rootComponent, PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency dependency, PaymentOptionSelectorInteractor interactor, PaymentOptionSelectorPresenter presenter, PaymentOptionSelectorView view, PaymentOptionSelectorBuilder.PaymentOptionSelectorInitParams initParams, PaymentOptionSelectorComponentAccess access) {
        this.presenter = presenter;
        this.dependency = dependency;
        this.rootComponent = rootComponent;
        this.initParams = initParams;
        // The router is given this component. Passing this before the constructor ends works
        // because the provider is read only on routerProvider.get().
        componentProvider = InstanceFactory.create(this);
        viewProvider = InstanceFactory.create(view);
        interactorProvider = InstanceFactory.create(interactor);
        // The three providers above must be assigned before the factories capture them. Arguments
        // go in the order component, view, interactor, matching the SelectorRouterProvider
        // constructor.
        routerProvider = DoubleCheck.provider(new SelectorRouterProvider(componentProvider, viewProvider, interactorProvider));
        // The handler built here backs paymentOptionListListener(), and the listener on the next
        // line backs profileSelectorListener(). Each is one inner object of the interactor.
        selectionEventHandlerProvider = DoubleCheck.provider(new SelectorListenerProvider(interactorProvider));
        profileListenerProvider = DoubleCheck.provider(new SelectorActionProvider(interactorProvider));
    }

    @Override
    public StateStore stateStore() {
        StateStore store = dependency.stateStore();
        j.J(store, "Cannot return null from a non-@Nullable component method");
        return store;
    }

    @Override
    public ViewSupport viewSupport() {
        ViewSupport support = dependency.viewSupport();
        j.J(support, "Cannot return null from a non-@Nullable component method");
        return support;
    }

    @Override
    public ServiceHub serviceHub() {
        ServiceHub hub = dependency.serviceHub();
        j.J(hub, "Cannot return null from a non-@Nullable component method");
        return hub;
    }

    @Override
    public SessionRepository sessionRepository() {
        SessionRepository repository = dependency.sessionRepository();
        j.J(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    /**
     * Fills the fields of the interactor handed in. Any other type fails the cast with
     * ClassCastException. serviceHub and rootNavigator are fetched from dependency on every call,
     * and rootSettings comes from rootComponent.
     */
    @Override
    public void J(z0.k.a.a.g interactor) {
        PaymentOptionSelectorInteractor target = (PaymentOptionSelectorInteractor) interactor;
        // This is the presenter given to the constructor, not a cached or newly built one.
        target.presenter = presenter;
        ScreenRouter screenRouter = dependency.screenRouter();
        j.J(screenRouter, "Cannot return null from a non-@Nullable component method");
        target.screenRouter = screenRouter;
        PaymentOptionSelectorInteractor.Listener listener = dependency.paymentOptionSelectorListener();
        j.J(listener, "Cannot return null from a non-@Nullable component method");
        target.listener = listener;
        ServiceHub hub = dependency.serviceHub();
        j.J(hub, "Cannot return null from a non-@Nullable component method");
        target.serviceHub = hub;
        RootSettings rootSettings = rootComponent.rootSettings();
        j.J(rootSettings, "Cannot return null from a non-@Nullable component method");
        target.rootSettings = rootSettings;
        target.initParams = initParams;
        // only checked, the session itself is not injected
        j.J(rootComponent.rootSession(), "Cannot return null from a non-@Nullable component method");
        RootNavigator navigator = dependency.rootNavigator();
        j.J(navigator, "Cannot return null from a non-@Nullable component method");
        target.rootNavigator = navigator;
    }

    @Override
    public Activity activity() {
        Activity activity = dependency.activity();
        j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ProfileSelectorListener profileSelectorListener() {
        // Returns the cached PaymentProfileListener, so every caller gets the same one.
        return profileListenerProvider.get();
    }

    @Override
    public RootNavigator rootNavigator() {
        RootNavigator navigator = dependency.rootNavigator();
        j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    /**
     * Sets only initParams. A target that is not a PaymentOptionSelectorPresenter fails the cast
     * with ClassCastException.
     */
    public void injectPresenter(Object target) {
        ((PaymentOptionSelectorPresenter) target).initParams = initParams;
    }

    @Override
    public NetworkClient networkClient() {
        NetworkClient client = dependency.networkClient();
        j.J(client, "Cannot return null from a non-@Nullable component method");
        return client;
    }

    @Override
    public ScreenRouter screenRouter() {
        ScreenRouter screenRouter = dependency.screenRouter();
        j.J(screenRouter, "Cannot return null from a non-@Nullable component method");
        return screenRouter;
    }

    @Override
    public Context context() {
        Context context = dependency.context();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public BillingRepository billingRepository() {
        BillingRepository repository = dependency.billingRepository();
        j.J(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public o<z0.k.a.a.w.a> lifecycleEvents() {
        o<z0.k.a.a.w.a> events = dependency.lifecycleEvents();
        j.J(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public PlaceRepository placeRepository() {
        PlaceRepository repository = dependency.placeRepository();
        j.J(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public EventTracker eventTracker() {
        EventTracker tracker = dependency.eventTracker();
        j.J(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }

    @Override
    public SettingsRepository settingsRepository() {
        SettingsRepository repository = dependency.settingsRepository();
        j.J(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public ApiService apiService() {
        ApiService service = dependency.apiService();
        j.J(service, "Cannot return null from a non-@Nullable component method");
        return service;
    }

    @Override
    public ScreenLauncher screenLauncher() {
        ScreenLauncher launcher = dependency.screenLauncher();
        j.J(launcher, "Cannot return null from a non-@Nullable component method");
        return launcher;
    }

    @Override
    public UserRepository userRepository() {
        UserRepository repository = dependency.userRepository();
        j.J(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public PaymentOptionListInteractor.Listener paymentOptionListListener() {
        // Returns the cached SelectionEventHandler, so every caller gets the same handler bound to
        // this component's interactor.
        return selectionEventHandlerProvider.get();
    }
}
