/*
 * Supplies a new RideAnalytics on each call, built from the Application, Moshi, PreferencesStore
 * and a deferred UserApi.
 */
package app.di.session;

import android.app.Application;

import app.rider.api.UserApi;
import app.rider.api.PreferencesStore;
import com.squareup.moshi.Moshi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

public final class SessionManagerFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<PreferencesStore> prefsProvider;

  /**
   * Wrapped with DoubleCheck.lazy, UserApi is requested only when RideAnalytics first calls get()
   * on the Lazy. That same instance is returned afterwards. Each factory call makes a fresh Lazy,
   * so the memoized value is kept separately for each RideAnalytics.
   */
  public final Provider<UserApi> apiServiceProvider;

  public SessionManagerFactory(Provider<Application> applicationProvider,
                               Provider<Moshi> moshiProvider, Provider<PreferencesStore> prefsProvider,
                               Provider<UserApi> apiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.moshiProvider = moshiProvider;
    this.prefsProvider = prefsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object get() {
    // Returns a RideAnalytics. The API service goes in as DoubleCheck.lazy(apiServiceProvider) rather than
    // apiServiceProvider.get(), and no argument is null-checked here.
    return new RideAnalytics(applicationProvider.get(), moshiProvider.get(), prefsProvider.get(), DoubleCheck.lazy(apiServiceProvider));
  }
}
