/*
 * Builds a LoggedOutRouter from the component, view and interactor providers, reading each
 * provider once per get() call. A null from any provider ends the call with an exception that
 * names the missing argument. LoggedOutComponent wraps this factory in DoubleCheck, so through
 * that component a single router is built.
 */
package app.rider.loggedout;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutRouter;
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutView;
import dagger.internal.Preconditions;


public final class LoggedOutRouterFactory implements Factory {
    public final Provider<LoggedOutBuilder.LoggedOutBuilderComponent> componentProvider;
    public final Provider<LoggedOutView> viewProvider;
    public final Provider<LoggedOutInteractor> interactorProvider;

    public LoggedOutRouterFactory(Provider<LoggedOutBuilder.LoggedOutBuilderComponent> provider,
                                  Provider<LoggedOutView> provider2,
                                  Provider<LoggedOutInteractor> provider3) {
        this.componentProvider = provider;
        this.viewProvider = provider2;
        this.interactorProvider = provider3;
    }

    @Override
    public Object get() {
        LoggedOutRouter loggedOutRouter;
        // All three providers are read before any null check.
        LoggedOutBuilder.LoggedOutBuilderComponent loggedOutBuilderComponent = this.componentProvider.get();
        LoggedOutView loggedOutView = this.viewProvider.get();
        LoggedOutInteractor interactor = this.interactorProvider.get();
        // The checks are nested component, then view, then interactor. Example: with a non-null
        // component and both view and interactor null, the exception names "view".
        if (loggedOutBuilderComponent != null) {
            if (loggedOutView != null) {
                if (interactor != null) {
                    loggedOutRouter = new LoggedOutRouter(loggedOutView, interactor, loggedOutBuilderComponent);
                    Preconditions.checkNotNull(loggedOutRouter, "Cannot return null from a non-@Nullable @Provides method");
                    return loggedOutRouter;
                }
                // checkNotNullParameter given null always throws, so the throw null after it is
                // never reached.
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
