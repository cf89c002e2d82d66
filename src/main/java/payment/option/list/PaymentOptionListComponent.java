package payment.option.list;

import android.view.ViewGroup;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import app.payment.method.list.presenter.PaymentMethodListPresenter;
import app.payment.profile.PaymentProfileListPresenter;
import app.rider.api.PreferencesStore;
import kr.co.talvatix.tada.rider.root.main.payment.option.list.PaymentOptionListRouter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Wires the payment option list. Objects passed to the constructor and the cached presenter,
 * router and listeners are served from here. Every other accessor forwards to dependency and
 * passes the result to j.J with a fixed message.
 */
public final class PaymentOptionListComponent implements PaymentOptionListBuilder.ParentComponent {
    public final PaymentOptionListBuilder.Component dependency;
    public final PaymentOptionListBuilder.InitParams initParams;
    public final AppComponent rootComponent;
    public Provider<com.uber.rib.core.EmptyPresenter> presenterProvider;
    public Provider<PaymentOptionListBuilder.ParentComponent> componentProvider;
    public Provider<PaymentOptionListInteractor> interactorProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    public Provider<PaymentOptionListRouter> routerProvider;
    public Provider<PaymentMethodListPresenter.PaymentMethodListListener> methodListenerProvider;
    public Provider<PaymentProfileListPresenter.SelectedProfileListener> profileListenerProvider;

    public PaymentOptionListComponent(AppComponent rootComponent, PaymentOptionListBuilder.Component dependency, PaymentOptionListInteractor interactor, ViewGroup parentViewGroup, PaymentOptionListBuilder.InitParams initParams) {
        this.dependency = dependency;
        this.initParams = initParams;
        this.rootComponent = rootComponent;
        presenterProvider = DoubleCheck.provider(SingletonProvider.InstanceHolder.INSTANCE);
        componentProvider = InstanceFactory.create(this);
        interactorProvider = InstanceFactory.create(interactor);
        parentViewGroupProvider = InstanceFactory.create(parentViewGroup);
        routerProvider = DoubleCheck.provider(new RouterProvider(componentProvider, interactorProvider, parentViewGroupProvider));
        methodListenerProvider = DoubleCheck.provider(new InteractorActionProvider(interactorProvider));
        profileListenerProvider = DoubleCheck.provider(new InteractorListenerProvider(interactorProvider));
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        PaymentOptionListInteractor target = (PaymentOptionListInteractor) interactor;
        target.presenter = presenterProvider.get();
        target.loadingViewController = getCameraController();
        target.initParams = initParams;
        PreferencesStore prefs = rootComponent.getRiderState();
        Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
        target.prefs = prefs;
        PaymentOptionListInteractor.Listener listener = dependency.getListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        target.listener = listener;
    }

    @Override
    public PaymentMethodListPresenter.PaymentMethodListListener getListener() {
        return methodListenerProvider.get();
    }

    @Override
    public PaymentProfileListPresenter.SelectedProfileListener getListenerBuilder() {
        return profileListenerProvider.get();
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator value = dependency.getMarkerStyle();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController value = dependency.getCameraController();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract value = dependency.getStateHolder();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory value = dependency.getPlaceRepository();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder value = dependency.getRouteSource();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback value = dependency.getLocationPolicy();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver value = dependency.getTrackingRegistry();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper value = dependency.getSettings();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef value = dependency.getSessionManager();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public Callback getPreferences() {
        Callback value = dependency.getPreferences();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider value = dependency.getNotificationRouter();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource value = dependency.getImageLoader();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher value = dependency.getDeviceInfo();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public Context getContext() {
        Context value = dependency.getContext();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public Activity getActivity() {
        Activity value = dependency.getActivity();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester value = dependency.getNavigator();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> value = dependency.getEventStream();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

}
