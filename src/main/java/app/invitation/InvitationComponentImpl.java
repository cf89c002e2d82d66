/*
 * Supplies the invitation screen's objects. The constructor keeps the app component, the parent
 * dependencies, the state object and the init params, then wraps this component, the view and the
 * presenter in providers and derives a memoized router provider. One inject method fills the
 * presenter from both dependency sources, and another fills an InvitationView's permission
 * requester, activity-result helper, alert factory and analytics. Every value read from a
 * dependency is null-checked, and a null stops injection with a NullPointerException.
 */
package app.invitation;

import android.content.Context;
import android.view.View;

import app.alert.AlertDialogFactory;
import app.codeform.input.LoadingController;
import app.core.ActivityResultHelper;
import app.di.session.RideAnalytics;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationRouter;
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class InvitationComponentImpl implements InvitationBuilder.Listener {
  // Parent dependencies: source of the loading controller, alert factory, context, navigator,
  // settings helper, detacher and state holder.
  public final InvitationBuilder.InvitationDependency dependencies;

  // State object assigned to the presenter's presenter field.
  public final InvitationState parent;

  public final InvitationBuilder.InitParams initParams;

  public final AppComponent appComponent;

  public Provider<InvitationBuilder.Listener> componentProvider;

  public Provider<InvitationView> viewProvider;

  public Provider<InvitationPresenter> interactorProvider;

  public Provider<InvitationRouter> routerProvider;

  public InvitationComponentImpl(AppComponent appComponent,
      InvitationBuilder.InvitationDependency dependencies, InvitationPresenter interactor,
      InvitationState parent, InvitationView view, InvitationBuilder.InitParams initParams) {
    this.dependencies = dependencies;
    this.parent = parent;
    this.appComponent = appComponent;
    this.initParams = initParams;
    // Fields are set before initialize, which only wraps the arguments and this; the router is
    // created on the first routerProvider.get().
    initialize(interactor, view);
  }

  private void initialize(final InvitationPresenter interactor, final InvitationView view) {
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    this.interactorProvider = InstanceFactory.create(interactor);
    // With DoubleCheck, the first get() constructs the router and later calls return that one
    // instance.
    this.routerProvider = DoubleCheck.provider(new InvitationRouterFactory(componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = dependencies.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = dependencies.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public void inject(com.uber.rib.core.Interactor instance) {
    // Casts to InvitationPresenter, so any other Interactor type raises ClassCastException; the
    // returned presenter is discarded.
    injectInvitationPresenter((InvitationPresenter) instance);
  }

  private InvitationPresenter injectInvitationPresenter(InvitationPresenter instance) {
    // Assignments run in order with each check before its field, so a null dependency leaves
    // earlier fields set and later ones untouched.
    instance.presenter = parent;
    LoadingController loadingController = dependencies.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    // The preferences store is only checked for null; it is not injected.
    Preconditions.checkNotNull(appComponent.getPreferencesStore(), "Cannot return null from a non-@Nullable component method");
    AlertDialogFactory alertManager = dependencies.getAlertDialogFactory();
    Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
    instance.alertManager = alertManager;
    // The repository and analytics come from the app component; the remaining values come from the
    // parent dependencies.
    RideContext apiController = appComponent.getRiderRepository();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    instance.apiController = apiController;
    Context context = dependencies.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    instance.context = context;
    // initParams is stored without a null check.
    instance.initParams = initParams;
    RideAnalytics eventLogger = appComponent.getRideAnalytics();
    Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
    instance.eventLogger = eventLogger;
    return instance;
  }

  // Takes a plain View and casts it, so a View that is not an InvitationView throws
  // ClassCastException before any field is set.
  public void inject(View view) {
    InvitationView invitationView = (InvitationView) view;
    // The view's permissionDispatcher is supplied by getNavigator and its rxActivityStarter by
    // getSettings.
    PermissionRequester permissionRequester = dependencies.getNavigator();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    invitationView.permissionDispatcher = permissionRequester;
    ActivityResultHelper activityResultHelper = dependencies.getSettings();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    invitationView.rxActivityStarter = activityResultHelper;
    // The view and the presenter get the alert factory and analytics through separate calls to the
    // same getters.
    AlertDialogFactory alertManager = dependencies.getAlertDialogFactory();
    Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
    invitationView.alertManager = alertManager;
    RideAnalytics eventLogger = appComponent.getRideAnalytics();
    Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
    invitationView.eventLogger = eventLogger;
  }
}
