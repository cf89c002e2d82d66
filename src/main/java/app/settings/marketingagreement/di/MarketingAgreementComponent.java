/*
 * Works as the marketing-agreement screen's dependency graph, laid out like the company-intro one.
 * The constructor sets up instance providers and a cached router provider, and inject() fills a
 * MarketingAgreementInteractor. It also keeps the AppComponent, from which inject() takes a web
 * link factory. It takes a listener from the screen Component through getPresenterListener().
 * Every value fetched from either component is null-checked, so a missing binding stops injection
 * with a NullPointerException at the step that needed it.
 */
package app.settings.marketingagreement.di;

import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.rider.api.AppComponent;
import app.rider.api.WebLinkFactory;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.codeform.input.LoadingController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement.MarketingAgreementRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement.MarketingAgreementView;

import com.uber.rib.core.Interactor;
import dagger.internal.Preconditions;

public final class MarketingAgreementComponent implements MarketingAgreementScreen.Parent {
  public final MarketingAgreementPresenter presenter;
  public final MarketingAgreementScreen.Component component;
  public final AppComponent appComponent;
  public Provider<MarketingAgreementScreen.Parent> parentProvider;
  public Provider<MarketingAgreementView> viewProvider;
  public Provider<MarketingAgreementInteractor> interactorProvider;
  public Provider<MarketingAgreementRouter> routerProvider;

  public MarketingAgreementComponent(AppComponent appComponent, MarketingAgreementScreen.Component component, MarketingAgreementInteractor marketingAgreementInteractor, MarketingAgreementPresenter marketingAgreementPresenter, MarketingAgreementView marketingAgreementView, MarketingAgreementScreen.Companion companion) {
    this.presenter = marketingAgreementPresenter;
    this.component = component;
    // The AppComponent is kept because inject() later reads the web link factory from it. The
    // other injected values come from component.
    this.appComponent = appComponent;
    Factory parentFactory = InstanceFactory.create(this);
    this.parentProvider = parentFactory;
    this.viewProvider = InstanceFactory.create(marketingAgreementView);
    Factory interactorFactory = InstanceFactory.create(marketingAgreementInteractor);
    this.interactorProvider = interactorFactory;
    // The view and interactor providers are assigned before this line so the factory receives them
    // and not null fields. DoubleCheck defers building the router to the first
    // routerProvider.get() and reuses that router afterwards.
    Provider router = DoubleCheck.provider(new MarketingAgreementRouterFactory(parentFactory, this.viewProvider, interactorFactory));
    this.routerProvider = router;
  }

  @Override
  public void inject(Interactor interactor) {
    // Passing any interactor that is not a MarketingAgreementInteractor fails here with
    // ClassCastException before any field is set.
    MarketingAgreementInteractor marketingAgreementInteractor = (MarketingAgreementInteractor) interactor;
    marketingAgreementInteractor.presenter = this.presenter;
    // Fields are set one at a time. If a later lookup throws, the presenter and any values
    // assigned before it stay set on the interactor.
    LoadingController loadingController = this.component.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    marketingAgreementInteractor.loadingViewController = loadingController;
    ScreenStackInteractor.ScreenStackNavigator navigator = this.component.screenStackNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    // The screen stack navigator goes into the field named webBrowserController.
    marketingAgreementInteractor.webBrowserController = navigator;
    WebLinkFactory webLinkFactory = this.appComponent.webLinkFactory();
    Preconditions.checkNotNull(webLinkFactory, "Cannot return null from a non-@Nullable component method");
    // The web link factory from the AppComponent is stored as riderUrls.
    marketingAgreementInteractor.riderUrls = webLinkFactory;
    // The listener comes from the Component's getPresenterListener(). In
    // NotificationSettingsComponent, a method of this name returns a cached delegate of its
    // presenter.
    MarketingAgreementInteractor.Listener listener = this.component.getPresenterListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    marketingAgreementInteractor.listener = listener;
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
