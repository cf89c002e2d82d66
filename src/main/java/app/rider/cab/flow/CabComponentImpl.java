/*
 * Builds and serves the dependencies of one CabInteractor: J() fills the interactor's fields, and
 * the other methods serve the CabBuilder.CabComponent contract that child components read. Apart
 * from J(), cabTask() and requestDependencies(), each method fetches one value from
 * componentParent under the same name, hands it with a fixed message to z0.c.a.t.j.J, and returns
 * it unchanged. J() additionally reads the rider state, rider repository and web link factory from
 * appComponent. The constructor sets up providers for the DefaultProvider value, the CabRouter,
 * and two callback objects from CabActionProvider and CabStateProvider.
 */
package app.rider.cab.flow;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import c1.a.a;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.di.BoolCombiner;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.ride.request.RequestInteractor;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.api.RiderState;
import app.rider.api.WebLinkFactory;
import app.ride.request.RequestListener;
import app.rider.location.MyLocationStream;
import app.rider.main.MainInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.core.ActivityResultHelper;
import app.ui.Callback;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.cab.CabRouter;

/**
 * Component that wires the cab interactor, its router and the listeners handed to child components,
 * passing the remaining dependencies through from the parent and app components.
 */
public final class CabComponentImpl implements CabBuilder.CabComponent {
    /**
     * Source of every pass-through value and of most fields J() sets.
     */
    public final CabBuilder.InteractorListener componentParent;
    /**
     * Copied to the interactor's viewGroupHolder by J(), one of the two assignments there, with
     * sharedValue, not first passed to z0.c.a.t.j.J.
     */
    public final ViewGroupHolder visibleViewGroupHolder;
    /**
     * Read only inside J(), for riderState(), riderRepository() and webLinkFactory().
     */
    public final AppComponent appComponent;
    /**
     * Built around the shared DefaultProvider.SingletonHolder.INSTANCE; J() stores its get()
     * result in the interactor's sharedValue.
     */
    public a<z0.k.a.a.f_2> visibleProvider;
    /**
     * Holds this component itself, for CabRouterProvider to hand to the router.
     */
    public a<CabBuilder.CabComponent> componentProvider;
    public a<CabInteractor> interactorProvider;
    public a<ViewGroup> parentViewGroupProvider;
    /**
     * Built from a CabRouterProvider over componentProvider, interactorProvider and
     * parentViewGroupProvider.
     */
    public a<CabRouter> cabRouterProvider;
    /**
     * Fed by CabActionProvider; requestDependencies() returns its get() result.
     */
    public a<RequestInteractor.Listener> taskProvider;
    /**
     * Fed by CabStateProvider; cabTask() returns its get() result.
     */
    public a<RequestListener> eventProvider;

    /**
     * Assigns the parents first and then the providers in dependency order: the component,
     * interactor and view group providers exist before the router provider that takes them is
     * created.
     */
    public CabComponentImpl(AppComponent appComponent2, CabBuilder.InteractorListener componentParent2, CabInteractor interactor, ViewGroup visibleViewGroup, ViewGroupHolder visibleViewGroupHolder2, CabComponentModule cabComponentModule) {
        this.componentParent = componentParent2;
        this.visibleViewGroupHolder = visibleViewGroupHolder2;
        this.appComponent = appComponent2;
        this.visibleProvider = a1.b.a.b(DefaultProvider.SingletonHolder.INSTANCE);
        this.componentProvider = a1.b.c.a(this);
        this.interactorProvider = a1.b.c.a(interactor);
        this.parentViewGroupProvider = a1.b.c.a(visibleViewGroup);
        // Constructed with references to the three providers just assigned; moved above them, it
        // would receive nulls.
        this.cabRouterProvider = a1.b.a.b(new CabRouterProvider(this.componentProvider, this.interactorProvider, this.parentViewGroupProvider));
        // Both callback factories share interactorProvider, so they build their objects from the
        // interactor passed to this constructor.
        this.taskProvider = a1.b.a.b(new CabActionProvider(this.interactorProvider));
        this.eventProvider = a1.b.a.b(new CabStateProvider(this.interactorProvider));
    }

    @Override
    public MapPointerListener mapPointerListener() {
        // Same-name pass-through from the parent; the other pass-through methods below follow this
        // pattern with their own parent method and type.
        MapPointerListener mapPointerListener = componentParent.mapPointerListener();
        z0.c.a.t.j.J(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        return mapPointerListener;
    }

    @Override
    public RequestListener cabTask() {
        // Returns whatever eventProvider yields, the CabStateProvider-built object, as a
        // RequestListener.
        return eventProvider.get();
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator screenStackNavigator() {
        ScreenStackInteractor.ScreenStackNavigator navigator = componentParent.screenStackNavigator();
        z0.c.a.t.j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public AlertDialogFactory alertDialogFactory() {
        AlertDialogFactory dialogFactory = componentParent.alertDialogFactory();
        z0.c.a.t.j.J(dialogFactory, "Cannot return null from a non-@Nullable component method");
        return dialogFactory;
    }

    @Override
    public PermissionRequester permissionRequester() {
        PermissionRequester permissionRequester = componentParent.permissionRequester();
        z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    /**
     * Casts its argument to CabInteractor, throwing ClassCastException for any other type before a
     * field is touched, then stores values from componentParent and appComponent into the
     * interactor in a fixed order.
     */
    @Override
    public void J(z0.k.a.a.g interactor) {
        CabInteractor instance = (CabInteractor) interactor;
        // Comes from visibleProvider, not from either parent.
        instance.sharedValue = visibleProvider.get();
        LoadingController loadingController = componentParent.loadingController();
        z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        instance.loadingController = loadingController;
        instance.viewGroupHolder = visibleViewGroupHolder;
        // The parent's cabListener() becomes the interactor's listener; no method of this
        // component exposes it to children.
        CabInteractor.Listener listener = componentParent.cabListener();
        z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable component method");
        instance.listener = listener;
        z0.c.a.t.j.J(componentParent.mapLifecycleBinder(), "Cannot return null from a non-@Nullable component method");
        Context context = componentParent.context();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        instance.context = context;
        // The lifecycleEvents field receives the parent's BoolCombiner, the same parent call the
        // boolCombiner() method serves to children.
        BoolCombiner lifecycleEvents = componentParent.boolCombiner();
        z0.c.a.t.j.J(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
        instance.lifecycleEvents = lifecycleEvents;
        // Same parent alertDialogFactory() value that alertDialogFactory() serves to children.
        AlertDialogFactory dialogFactory = componentParent.alertDialogFactory();
        z0.c.a.t.j.J(dialogFactory, "Cannot return null from a non-@Nullable component method");
        instance.dialogFactory = dialogFactory;
        // Together with riderRepository and webLinkFactory below, one of three values J() takes
        // from appComponent instead of the parent.
        RiderState riderState = appComponent.riderState();
        z0.c.a.t.j.J(riderState, "Cannot return null from a non-@Nullable component method");
        instance.riderState = riderState;
        RiderRepository riderRepository = appComponent.riderRepository();
        z0.c.a.t.j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
        instance.riderRepository = riderRepository;
        // Same parent call that the apiErrorHandler() method serves to children.
        ApiErrorHandler apiErrorHandler = componentParent.apiErrorHandler();
        z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        instance.apiErrorHandler = apiErrorHandler;
        z0.c.a.t.j.J(componentParent.myLocationStream(), "Cannot return null from a non-@Nullable component method");
        WebLinkFactory webLinkFactory = appComponent.webLinkFactory();
        z0.c.a.t.j.J(webLinkFactory, "Cannot return null from a non-@Nullable component method");
        instance.webLinkFactory = webLinkFactory;
        // Same parent navigator that screenStackNavigator() serves to children, and the last field
        // J() assigns.
        ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = componentParent.screenStackNavigator();
        z0.c.a.t.j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        instance.screenStackNavigator = screenStackNavigator;
    }

    @Override
    public Activity activity() {
        Activity activity = componentParent.activity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ApiErrorHandler apiErrorHandler() {
        ApiErrorHandler apiErrorHandler = componentParent.apiErrorHandler();
        z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public ActivityRef activityRef() {
        ActivityRef activityRef = componentParent.activityRef();
        z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public LifecycleEventSource lifecycleEventSource() {
        // J() does not read the parent's lifecycleEventSource(); only this method does.
        LifecycleEventSource lifecycleEventSource = componentParent.lifecycleEventSource();
        z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public MyLocationStream myLocationStream() {
        MyLocationStream myLocationStream = componentParent.myLocationStream();
        z0.c.a.t.j.J(myLocationStream, "Cannot return null from a non-@Nullable component method");
        return myLocationStream;
    }

    @Override
    public MapLifecycleBinder mapLifecycleBinder() {
        MapLifecycleBinder mapLifecycleBinder = componentParent.mapLifecycleBinder();
        z0.c.a.t.j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public MainInteractor mainInteractor() {
        // J() does not read the parent's mainInteractor(); only this method does.
        MainInteractor mainInteractor = componentParent.mainInteractor();
        z0.c.a.t.j.J(mainInteractor, "Cannot return null from a non-@Nullable component method");
        return mainInteractor;
    }

    @Override
    public LoadingController loadingController() {
        // Same parent call J() uses for the interactor's loadingController.
        LoadingController loadingController = componentParent.loadingController();
        z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context context() {
        // Same parent call J() uses for the interactor's context.
        Context context = componentParent.context();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public SettingsResolver settingsResolver() {
        // J() does not read the parent's settingsResolver(); only this method does.
        SettingsResolver settingsResolver = componentParent.settingsResolver();
        z0.c.a.t.j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public o<z0.k.a.a.w.a> activityLifecycleEvents() {
        // Passes the parent's activityLifecycleEvents() value through unchanged.
        o<z0.k.a.a.w.a> events = componentParent.activityLifecycleEvents();
        z0.c.a.t.j.J(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public RequestInteractor.Listener requestDependencies() {
        // Returns whatever taskProvider yields, the CabActionProvider-built object, as a
        // RequestInteractor.Listener.
        return taskProvider.get();
    }

    @Override
    public ViewDetacher viewDetacher() {
        // J() does not read the parent's viewDetacher(); only this method does.
        ViewDetacher viewDetacher = componentParent.viewDetacher();
        z0.c.a.t.j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public BoolCombiner boolCombiner() {
        // Same parent call J() uses for the interactor's lifecycleEvents field.
        BoolCombiner boolCombiner = componentParent.boolCombiner();
        z0.c.a.t.j.J(boolCombiner, "Cannot return null from a non-@Nullable component method");
        return boolCombiner;
    }

    @Override
    public ScreenStackContract screenStackContract() {
        ScreenStackContract screenStackContract = componentParent.screenStackContract();
        z0.c.a.t.j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public ActivityResultHelper activityResultHelper() {
        ActivityResultHelper activityResultHelper = componentParent.activityResultHelper();
        z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider keyboardHeightProvider() {
        KeyboardHeightProvider keyboardHeightProvider = componentParent.keyboardHeightProvider();
        z0.c.a.t.j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    @Override
    public Callback callback() {
        Callback callback = componentParent.callback();
        z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }
}
