/*
 * Builds a CountryCodeSelectorRouter from the view, interactor and component providers, reading
 * each provider once per get() call. A null from any of them ends the call with an exception that
 * names the missing argument. CountryCodeSelectorComponent wraps this factory in DoubleCheck, so
 * through that component get() runs at most once.
 */
package app.countrycode.selector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorRouter;
import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorView;
import dagger.internal.Preconditions;


public final class CountryCodeSelectorRouterFactory implements Factory {
    public final Provider<CountryCodeSelectorBuilder.ParentComponent> componentProvider;
    public final Provider<CountryCodeSelectorView> viewProvider;
    public final Provider<CountryCodeSelectorInteractor> interactorProvider;

    public CountryCodeSelectorRouterFactory(Provider<CountryCodeSelectorBuilder.ParentComponent> componentProvider,
                                            Provider<CountryCodeSelectorView> viewProvider,
                                            Provider<CountryCodeSelectorInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        CountryCodeSelectorRouter router;
        // All three providers are read before any null check, so a provider that throws fails
        // before the argument checks are reached.
        CountryCodeSelectorBuilder.ParentComponent component = this.componentProvider.get();
        CountryCodeSelectorView view = this.viewProvider.get();
        CountryCodeSelectorInteractor interactorImpl = this.interactorProvider.get();
        // The checks are nested component, then view, then interactor. Example: with a non-null
        // component, a null view and a null interactor, the exception names "view", because that
        // check is reached first.
        if (component != null) {
            if (view != null) {
                if (interactorImpl != null) {
                    router = new CountryCodeSelectorRouter(view, interactorImpl, component);
                    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
                    return router;
                }
                // checkNotNullParameter given null always throws, so the throw null after it is
                // never reached. The same pattern ends each branch below.
                Intrinsics.checkNotNullParameter(null, "interactor");
                throw null;
            }
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "component");
        throw null;
    }
}
