/*
 * Wires together the country code selector's view, interactor, presenter and router. The
 * constructor wraps the view, the interactor and the component itself in instance providers, then
 * builds a memoized router provider from them through CountryCodeSelectorRouterFactory. inject
 * fills the interactor's presenter, loadingViewController and listener fields. The two getters
 * pass values through from the Dependency. Every value taken from the Dependency is null-checked,
 * and a null throws NullPointerException with the shared message. inject and router lookups read
 * fields the constructor sets, so they only work on a fully constructed component.
 */
package app.countrycode.selector;

import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.codeform.input.LoadingController;
import app.rider.api.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorRouter;
import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorView;
import dagger.internal.Preconditions;


public final class CountryCodeSelectorComponent implements CountryCodeSelectorBuilder.ParentComponent {
    public final CountryCodeSelectorPresenter parent;
    public final CountryCodeSelectorBuilder.Dependency dependency;
    public Provider<CountryCodeSelectorBuilder.ParentComponent> componentProvider;
    public Provider<CountryCodeSelectorView> viewProvider;
    public Provider<CountryCodeSelectorInteractor> interactorProvider;
    public Provider<CountryCodeSelectorRouter> routerProvider;

    public CountryCodeSelectorComponent(AppComponent appComponent,
                                        CountryCodeSelectorBuilder.Dependency dependency,
                                        CountryCodeSelectorInteractor interactor,
                                        CountryCodeSelectorPresenter presenter,
                                        CountryCodeSelectorView countryCodeSelectorView,
                                        CountryCodeSelectorBuilder.Singleton singleton) {
        this.parent = presenter;
        this.dependency = dependency;
        // Exposing the component itself as a ParentComponent provider lets the router call back
        // into getDeviceInfo and getStateHolder. Every get on this provider returns this same
        // instance.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(countryCodeSelectorView);
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck memoizes the factory. The router is built on the first routerProvider.get(),
        // and that same router is returned on every later call. Without the wrapper, each get
        // would build a new router.
        this.routerProvider = DoubleCheck.provider(new CountryCodeSelectorRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
    }

    // Fills the interactor's injected fields from the parent component.
    @Override
    public void inject(com.uber.rib.core.Interactor baseInteractor) {
        // The cast throws ClassCastException for any other interactor type. Fields are assigned
        // one by one, so a null check that fails later leaves presenter and any earlier fields
        // already set.
        CountryCodeSelectorInteractor interactor = (CountryCodeSelectorInteractor) baseInteractor;
        interactor.presenter = this.parent;
        // The loading controller comes from the dependency's getCameraController. A null result
        // stops inject here, before loadingViewController or listener is assigned.
        LoadingController loadingViewController = this.dependency.getCameraController();
        Preconditions.checkNotNull(loadingViewController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = (LoadingController) loadingViewController;
        CountryCodeSelectorInteractor.SelectionListener listener = this.dependency.getListenerBuilder();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = (CountryCodeSelectorInteractor.SelectionListener) listener;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.dependency.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return (ViewDetacher) deviceInfo;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackStateHolder = this.dependency.getStateHolder();
        Preconditions.checkNotNull(screenStackStateHolder, "Cannot return null from a non-@Nullable component method");
        return (ScreenStackContract) screenStackStateHolder;
    }
}
