/*
 * Works as the company-intro screen's dependency graph. The constructor wraps the given view, the
 * interactor and this object in providers, and it sets up a cached router provider. inject() then
 * fills the interactor's fields from the presenter and from the screen Component. The two
 * overrides pass the Component's view detacher and screen stack contract straight through. Each
 * value taken from the Component is checked for null before use, so a missing binding fails at
 * once with a NullPointerException.
 */
package app.settings.companyintro.di;

import android.app.Activity;

import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.rider.api.AppComponent;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.codeform.input.LoadingController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroView;

import com.uber.rib.core.Interactor;
import dagger.internal.Preconditions;

public final class CompanyIntroComponent implements CompanyIntroScreen.Parent {
  public final CompanyIntroPresenter presenter;
  public final CompanyIntroScreen.Component component;
  public Provider<CompanyIntroScreen.Parent> parentProvider;
  public Provider<CompanyIntroView> viewProvider;
  public Provider<CompanyIntroInteractor> interactorProvider;
  public Provider<CompanyIntroRouter> routerProvider;

  public CompanyIntroComponent(AppComponent appComponent, CompanyIntroScreen.Component component, CompanyIntroInteractor companyIntroInteractor, CompanyIntroPresenter companyIntroPresenter, CompanyIntroView companyIntroView) {
    this.presenter = companyIntroPresenter;
    this.component = component;
    // Handing out this before the constructor ends works because the router factory only stores
    // the provider. Nothing calls get() on it until routerProvider is first used.
    Factory parentFactory = InstanceFactory.create(this);
    this.parentProvider = parentFactory;
    this.viewProvider = InstanceFactory.create(companyIntroView);
    Factory interactorFactory = InstanceFactory.create(companyIntroInteractor);
    this.interactorProvider = interactorFactory;
    // The view and interactor providers must be assigned above this line, because the factory
    // keeps the provider references it receives. DoubleCheck builds the router on the first
    // routerProvider.get() and returns that same router on every later call.
    Provider router = DoubleCheck.provider(new CompanyIntroRouterFactory(parentFactory, this.viewProvider, interactorFactory));
    this.routerProvider = router;
  }

  @Override
  public void inject(Interactor interactor) {
    // Any other Interactor makes this cast throw ClassCastException before a field is set. Only a
    // CompanyIntroInteractor can be injected here.
    CompanyIntroInteractor companyIntroInteractor = (CompanyIntroInteractor) interactor;
    companyIntroInteractor.presenter = this.presenter;
    LoadingController loadingController = this.component.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    // If a later lookup fails, the fields assigned before it stay set on the interactor, because
    // the assignments run one after another.
    companyIntroInteractor.loadingViewController = loadingController;
    Activity activity = this.component.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    companyIntroInteractor.activity = activity;
    // The screen stack navigator is stored in the interactor's field named webBrowserController.
    ScreenStackInteractor.ScreenStackNavigator navigator = this.component.screenStackNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    companyIntroInteractor.webBrowserController = navigator;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher viewDetacher = this.component.viewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract screenStackContract = this.component.screenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
