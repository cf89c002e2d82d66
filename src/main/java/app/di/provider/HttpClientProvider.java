package app.di.provider;

import android.content.Context;

public final class HttpClientProvider implements a1.b.b {
  public final c1.a.a<Context> contextProvider;

  public final c1.a.a<RiderNotificationTracker> authProvider;

  public HttpClientProvider(c1.a.a<Context> contextProvider,
                            c1.a.a<RiderNotificationTracker> authProvider) {
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    // Returns new NotificationComponents on each call. Neither provider's result is null-checked
    // here.
    return new NotificationComponents(contextProvider.get(), authProvider.get());
  }
}
