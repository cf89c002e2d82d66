package payment.option.list;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
import app.client.rider.ui.root.RootSession;
import app.client.rider.ui.root.main.home.payment.method.list.PaymentMethodListBuilder;
import app.client.rider.ui.root.main.home.payment.profile.list.PaymentProfileListBuilder;
import app.client.rider.ui.root.service.ServiceHub;
import app.client.rider.ui.root.state.StateStore;
import app.client.rider.ui.root.support.view.ViewSupport;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.rxjava3.core.o;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.option.list.PaymentOptionListRouter;

import z0.c.a.t.j;

/**
 * Wires the payment option list. Objects passed to the constructor and the cached presenter,
 * router and listeners are served from here. Every other accessor forwards to dependency and
 * passes the result to j.J with a fixed message.
 */
public final class PaymentOptionListComponent implements PaymentOptionListBuilder.ParentComponent {
    public final PaymentOptionListBuilder.Component dependency;
    public final PaymentOptionListBuilder.InitParams initParams;
    public final RootComponent rootComponent;
    public Provider<z0.k.a.a.f_2> presenterProvider;
    public Provider<PaymentOptionListBuilder.ParentComponent> componentProvider;
    public Provider<PaymentOptionListInteractor> interactorProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    public Provider<PaymentOptionListRouter> routerProvider;
    public Provider<PaymentMethodListBuilder.PaymentMethodListListener> methodListenerProvider;
    public Provider<PaymentProfileListBuilder.SelectedProfileListener> profileListenerProvider;

    // the last parameter is unused; it only marks this constructor
    public PaymentOptionListComponent(RootComponent rootComponent, PaymentOptionListBuilder.Component dependency, PaymentOptionListInteractor interactor, ViewGroup parentViewGroup, PaymentOptionListBuilder.InitParams initParams, PaymentOptionListComponentAccess access) {
        this.dependency = dependency;
        this.initParams = initParams;
        this.rootComponent = rootComponent;
        // DoubleCheck keeps the first result, so every presenterProvider.get() in this component
        // returns the same presenter, including on repeated J calls.
        presenterProvider = DoubleCheck.provider(SingletonProvider.InstanceHolder.INSTANCE);
        // The router is given this component as its parent. Passing this before the constructor
        // ends works because the provider is read only on routerProvider.get().
        componentProvider = InstanceFactory.create(this);
        // InstanceFactory rejects null, so a null interactor or parentViewGroup fails here at
        // construction rather than later inside a provider.
        interactorProvider = InstanceFactory.create(interactor);
        parentViewGroupProvider = InstanceFactory.create(parentViewGroup);
        // RouterProvider keeps the provider references it is given, so the three providers above
        // must be assigned first. Moving this line up would hand it nulls. Caching gives one
        // router per component.
        routerProvider = DoubleCheck.provider(new RouterProvider(componentProvider, interactorProvider, parentViewGroupProvider));
        // Both listeners are inner objects of the same interactor, and each is created at most
        // once per component.
        methodListenerProvider = DoubleCheck.provider(new InteractorActionProvider(interactorProvider));
        profileListenerProvider = DoubleCheck.provider(new InteractorListenerProvider(interactorProvider));
    }

    @Override
    public StateStore stateStore() {
        // Forwarding accessors like this one cache nothing, so each call asks dependency again.
        StateStore store = dependency.stateStore();
        j.J(store, "Cannot return null from a non-@Nullable component method");
        return store;
    }

    @Override
    public PaymentMethodListBuilder.PaymentMethodListListener paymentMethodListListener() {
        // Returns the cached MethodListener, so repeated calls give the same object.
        return methodListenerProvider.get();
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
     * ClassCastException. The presenter is the cached one, while screenRouter and the listener are
     * fetched from dependency on every call.
     */
    @Override
    public void J(z0.k.a.a.g interactor) {
        PaymentOptionListInteractor target = (PaymentOptionListInteractor) interactor;
        target.presenter = presenterProvider.get();
        ScreenRouter screenRouter = dependency.screenRouter();
        j.J(screenRouter, "Cannot return null from a non-@Nullable component method");
        target.screenRouter = screenRouter;
        // initParams is the same instance given to the constructor. rootSession comes from
        // rootComponent, not from dependency.
        target.initParams = initParams;
        RootSession rootSession = rootComponent.rootSession();
        j.J(rootSession, "Cannot return null from a non-@Nullable component method");
        target.rootSession = rootSession;
        PaymentOptionListInteractor.Listener listener = dependency.paymentOptionListListener();
        j.J(listener, "Cannot return null from a non-@Nullable component method");
        target.listener = listener;
    }

    @Override
    public Activity activity() {
        Activity activity = dependency.activity();
        j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public PaymentProfileListBuilder.SelectedProfileListener selectedProfileListener() {
        // Returns the cached ProfileListener, so every caller gets the same one.
        return profileListenerProvider.get();
    }

    @Override
    public RootNavigator rootNavigator() {
        RootNavigator navigator = dependency.rootNavigator();
        j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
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
}
