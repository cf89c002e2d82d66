package app.di.provider;

import android.content.Context;

import app.rider.api.RiderCrypto;

public final class NetworkServiceProvider implements a1.b.b {
  public final c1.a.a<RiderCrypto> prefsProvider;

  public final c1.a.a<NotificationComponents> httpClientProvider;

  public final c1.a.a<Context> contextProvider;

  public NetworkServiceProvider(c1.a.a<RiderCrypto> prefsProvider,
                                c1.a.a<NotificationComponents> httpClientProvider,
                                c1.a.a<Context> contextProvider) {
    this.prefsProvider = prefsProvider;
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new NotificationPoster. Its constructor takes prefs, then
    // NotificationComponents, then context, unlike the context-first siblings.
    return new NotificationPoster(prefsProvider.get(), httpClientProvider.get(), contextProvider.get());
  }
}
