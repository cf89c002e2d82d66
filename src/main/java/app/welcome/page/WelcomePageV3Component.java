/*
 * Holds the dependencies of one welcome page. The constructor keeps the parent component, the
 * WelcomeState and the AppComponent, then wires providers for this component, the view, the
 * WelcomePresenter and a lazily built router. Getters forward to the parent component. The two
 * inject() overloads copy objects from the parent and the AppComponent into a WelcomePresenter or
 * a WelcomeState. Every forwarded value is null-checked, so a null from either source fails with a
 * NullPointerException at that call.
 */
package app.welcome.page;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3Router;
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View;

public final class WelcomePageV3Component implements WelcomeViewFactory.ViewDependencies {
  public final WelcomeViewFactory.Component parentComponent;

  public final WelcomeState presenter;

  public final AppComponent module;

  public Provider<WelcomePageV3View> viewProvider;

  public Provider<WelcomePresenter> interactorProvider;

  public Provider<WelcomeViewFactory.ViewDependencies> componentProvider;

  public Provider<WelcomePageV3Router> routerProvider;

  public WelcomePageV3Component(AppComponent module, WelcomeViewFactory.Component parentComponent,
      WelcomePresenter interactor, WelcomeState presenter, WelcomePageV3View view,
      WelcomeViewFactory.Defaults initParams) {
    this.parentComponent = parentComponent;
    this.presenter = presenter;
    this.module = module;

    // initialize runs after the fields are set, because componentProvider hands out this object,
    // and anything reached through it may read parentComponent, presenter or module.
    initialize(parentComponent, interactor, view);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WelcomeViewFactory.Component parentComponent,
      final WelcomePresenter interactor, final WelcomePageV3View view) {

    componentProvider = InstanceFactory.create(this);
    viewProvider = InstanceFactory.create(view);
    interactorProvider = InstanceFactory.create(interactor);
    // The three providers must exist before this line, since the router factory keeps the
    // references it is given. DoubleCheck builds the router on the first get() and returns that
    // same instance afterwards.
    routerProvider = DoubleCheck.provider(new WelcomePageV3RouterFactory(componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract provided = parentComponent.getStateHolder();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher provided = parentComponent.getDeviceInfo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public void inject(final com.uber.rib.core.Interactor baseInteractor) {
    // The cast throws ClassCastException for any other Interactor type. Fields are assigned one by
    // one, so a null from a later getter leaves the earlier fields already set.
    WelcomePresenter interactor = (WelcomePresenter) baseInteractor;
    interactor.presenter = presenter;
    LoadingController loadingController = parentComponent.getCameraController();
    if (loadingController == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    interactor.loadingViewController = loadingController;
    WelcomePresenter.Listener listener = parentComponent.getListener();
    if (listener == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    interactor.listener = listener;
    PreferencesStore prefs = module.getRiderState();
    if (prefs == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    interactor.prefs = prefs;
  }

  @Override
  public void inject(final WelcomeState presenter) {
    PreferencesStore prefs = module.getRiderState();
    if (prefs == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    // Only prefs is set on the WelcomeState passed in, and that object need not be the presenter
    // field this component holds.
    presenter.prefs = prefs;
  }
}
