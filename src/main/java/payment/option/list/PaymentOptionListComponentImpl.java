package payment.option.list;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.payment.method.list.presenter.PaymentMethodListPresenter;
import app.payment.profile.PaymentProfileListPresenter;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.lifecycle.ActivityCallbackEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.option.list.PaymentOptionListRouter;

/**
 * Wires the payment option list (it stands in for PaymentOptionListComponent, which was written against another
 * dependency graph). The interactor and the parent view group are the ones the builder passes; the presenter, the
 * router and both child listeners are made once per component. Every other getter forwards to dependency and
 * rejects a null result.
 */
public final class PaymentOptionListComponentImpl implements PaymentOptionListBuilder.ParentComponent {
    public final AppComponent appComponent;
    public final PaymentOptionListBuilder.Component dependency;
    public final PaymentOptionListBuilder.InitParams initParams;
    public Provider<EmptyPresenter> presenterProvider;
    public Provider<PaymentOptionListBuilder.ParentComponent> componentProvider;
    public Provider<PaymentOptionListInteractor> interactorProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    public Provider<PaymentOptionListRouter> routerProvider;
    public Provider<PaymentMethodListPresenter.PaymentMethodListListener> methodListenerProvider;
    public Provider<PaymentProfileListPresenter.SelectedProfileListener> profileListenerProvider;

    @SuppressWarnings("unchecked")
    public PaymentOptionListComponentImpl(AppComponent appComponent, PaymentOptionListBuilder.Component dependency, PaymentOptionListInteractor interactor, ViewGroup parentViewGroup, PaymentOptionListBuilder.InitParams initParams) {
        this.appComponent = appComponent;
        this.dependency = dependency;
        this.initParams = initParams;
        presenterProvider = DoubleCheck.provider(SingletonProvider.InstanceHolder.INSTANCE);
        // The three providers below must be assigned before RouterProvider captures them.
        componentProvider = InstanceFactory.create(this);
        interactorProvider = InstanceFactory.create(interactor);
        parentViewGroupProvider = InstanceFactory.create(parentViewGroup);
        routerProvider = DoubleCheck.provider(new RouterProvider(componentProvider, interactorProvider, parentViewGroupProvider));
        methodListenerProvider = DoubleCheck.provider(new InteractorActionProvider(interactorProvider));
        profileListenerProvider = DoubleCheck.provider(new InteractorListenerProvider(interactorProvider));
    }

    /** Fills the list interactor; another interactor type fails the cast. */
    @Override
    public void inject(Interactor interactor) {
        PaymentOptionListInteractor target = (PaymentOptionListInteractor) interactor;
        target.presenter = presenterProvider.get();
        PreferencesStore preferencesStore = appComponent.getPreferencesStore();
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
        target.prefs = preferencesStore;
        PaymentOptionListInteractor.Listener listener = dependency.getListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        target.listener = listener;
        target.initParams = initParams;
    }

    /** The method list reports to the interactor's MethodListener. */
    @Override
    public PaymentMethodListPresenter.PaymentMethodListListener getListener() {
        return methodListenerProvider.get();
    }

    /** The profile list reports to the interactor's ProfileListener. */
    @Override
    public PaymentProfileListPresenter.SelectedProfileListener getListenerBuilder() {
        return profileListenerProvider.get();
    }

    @Override
    public Activity getActivity() {
        return Preconditions.checkNotNull(dependency.getActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(dependency.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        return Preconditions.checkNotNull(dependency.getTrackingRegistry(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityResultHelper getSettings() {
        return Preconditions.checkNotNull(dependency.getSettings(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityRef getSessionManager() {
        return Preconditions.checkNotNull(dependency.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Callback getPreferences() {
        return Preconditions.checkNotNull(dependency.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        return Preconditions.checkNotNull(dependency.getNotificationRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        return Preconditions.checkNotNull(dependency.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        return Preconditions.checkNotNull(dependency.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PermissionRequester getNavigator() {
        return Preconditions.checkNotNull(dependency.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<ActivityCallbackEvent> getEventStream() {
        return Preconditions.checkNotNull(dependency.getEventStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        return Preconditions.checkNotNull(dependency.getPlaceRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        return Preconditions.checkNotNull(dependency.getRouteSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        return Preconditions.checkNotNull(dependency.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStackNavigator getMarkerStyle() {
        return Preconditions.checkNotNull(dependency.getMarkerStyle(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LoadingController getCameraController() {
        return Preconditions.checkNotNull(dependency.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStackContract getStateHolder() {
        return Preconditions.checkNotNull(dependency.getStateHolder(), "Cannot return null from a non-@Nullable component method");
    }
}
