/*
 * Builds a new NotificationPoster on each get() call from a RiderCrypto, a NotificationComponents
 * and a Context.
 */
package app.di.provider;

import android.content.Context;

import app.rider.api.RiderCrypto;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NetworkServiceProvider implements Factory {
  public final Provider<RiderCrypto> prefsProvider;

  public final Provider<NotificationComponents> httpClientProvider;

  public final Provider<Context> contextProvider;

  public NetworkServiceProvider(Provider<RiderCrypto> prefsProvider,
                                Provider<NotificationComponents> httpClientProvider,
                                Provider<Context> contextProvider) {
    this.prefsProvider = prefsProvider;
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Arguments are fetched in constructor order: crypto, then components, then context. Whatever
    // a provider returns, including null, is passed through unchanged.
    return new NotificationPoster(prefsProvider.get(), httpClientProvider.get(), contextProvider.get());
  }
}
