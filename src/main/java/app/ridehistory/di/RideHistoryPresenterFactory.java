/*
 * Creates the RideHistoryDataSourceFactory that RideHistoryComponent injects into the view as its
 * paging source, from an API controller, a loading controller and an error callback. Each get()
 * resolves all three providers and builds a new object. RideHistoryComponent wraps the factory in
 * DoubleCheck, so only the first result is kept.
 */
package app.ridehistory.di;

import app.rider.api.ThrowableCallback;
import app.rider.api.RideContext;
import app.codeform.input.LoadingController;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class RideHistoryPresenterFactory implements Factory {

    public final Provider<RideContext> apiControllerProvider;

    public final Provider<LoadingController> loadingViewControllerProvider;

    public final Provider<ThrowableCallback> apiOnErrorProvider;

    public RideHistoryPresenterFactory(Provider<RideContext> apiControllerProvider,
                                       Provider<LoadingController> loadingViewControllerProvider,
                                       Provider<ThrowableCallback> apiOnErrorProvider) {
        this.apiControllerProvider = apiControllerProvider;
        this.loadingViewControllerProvider = loadingViewControllerProvider;
        this.apiOnErrorProvider = apiOnErrorProvider;
    }

    @Override
    public Object get() {
        // All three values are fetched before any check, so a provider that throws fails before
        // the named checks run. The providers from RideHistoryComponent already reject null
        // themselves.
        RideContext apiController = apiControllerProvider.get();
        LoadingController loadingViewController = loadingViewControllerProvider.get();
        ThrowableCallback apiOnError = apiOnErrorProvider.get();
        // A null value fails through checkNotNullParameter, whose NullPointerException names the
        // value; for example, a missing callback reports "apiOnError".
        if (apiController == null) {
            Intrinsics.checkNotNullParameter(null, "apiController");
            throw null;
        }
        if (loadingViewController == null) {
            Intrinsics.checkNotNullParameter(null, "loadingViewController");
            throw null;
        }
        if (apiOnError == null) {
            Intrinsics.checkNotNullParameter(null, "apiOnError");
            throw null;
        }
        // The constructor arguments keep the same order as the providers.
        RideHistoryDataSourceFactory rideHistoryDataSourceFactory = new RideHistoryDataSourceFactory(apiController, loadingViewController, apiOnError);
        Preconditions.checkNotNull(rideHistoryDataSourceFactory, "Cannot return null from a non-@Nullable @Provides method");
        return rideHistoryDataSourceFactory;
    }
}
