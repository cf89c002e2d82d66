package app.ridehistory.di;

import app.client.service.mobile.rider.ApiErrorHandler;
import app.client.service.mobile.rider.RideContext;
import app.codeform.input.LoadingController;

import d1.m.c.i;

import z0.c.a.t.j;

/**
 * Builds a RideHistoryDataSourceFactory from the ride context, loading controller and error
 * handler providers. A new one is constructed on each call.
 */
public final class RideHistoryPresenterFactory implements a1.b.b {

    public final c1.a.a<RideContext> apiControllerProvider;

    public final c1.a.a<LoadingController> loadingViewControllerProvider;

    public final c1.a.a<ApiErrorHandler> apiOnErrorProvider;

    public RideHistoryPresenterFactory(c1.a.a<RideContext> apiControllerProvider,
                                       c1.a.a<LoadingController> loadingViewControllerProvider,
                                       c1.a.a<ApiErrorHandler> apiOnErrorProvider) {
        this.apiControllerProvider = apiControllerProvider;
        this.loadingViewControllerProvider = loadingViewControllerProvider;
        this.apiOnErrorProvider = apiOnErrorProvider;
    }

    @Override
    public Object get() {
        // All three providers are resolved before the null tests, so each get() runs even when an
        // earlier value is null.
        RideContext apiController = apiControllerProvider.get();
        LoadingController loadingViewController = loadingViewControllerProvider.get();
        ApiErrorHandler apiOnError = apiOnErrorProvider.get();
        // A null value goes to i.i with the parameter name. If i.i returns, throw null then raises
        // a NullPointerException.
        if (apiController == null) {
            i.i("apiController");
            throw null;
        }
        if (loadingViewController == null) {
            i.i("loadingViewController");
            throw null;
        }
        if (apiOnError == null) {
            i.i("apiOnError");
            throw null;
        }
        // The argument order matches this factory's fields: apiController, loadingViewController,
        // apiOnError.
        RideHistoryDataSourceFactory rideHistoryDataSourceFactory = new RideHistoryDataSourceFactory(apiController, loadingViewController, apiOnError);
        j.J(rideHistoryDataSourceFactory, "Cannot return null from a non-@Nullable @Provides method");
        return rideHistoryDataSourceFactory;
    }
}
