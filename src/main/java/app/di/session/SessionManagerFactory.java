package app.di.session;

import android.app.Application;

import app.base.client.rider.main.RiderApiService;
import app.rider.api.RiderState;

import z0.j.a.y;

public final class SessionManagerFactory implements a1.b.b {
  public final c1.a.a<Application> applicationProvider;

  public final c1.a.a<y> moshiProvider;

  public final c1.a.a<RiderState> prefsProvider;

  public final c1.a.a<RiderApiService> apiServiceProvider;

  public SessionManagerFactory(c1.a.a<Application> applicationProvider,
                               c1.a.a<y> moshiProvider, c1.a.a<RiderState> prefsProvider,
                               c1.a.a<RiderApiService> apiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.moshiProvider = moshiProvider;
    this.prefsProvider = prefsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object get() {
    // Returns a RideAnalytics. The API service goes in as a1.b.a.a(apiServiceProvider) rather than
    // apiServiceProvider.get(), and no argument is null-checked here.
    return new RideAnalytics(applicationProvider.get(), moshiProvider.get(), prefsProvider.get(), a1.b.a.a(apiServiceProvider));
  }
}
