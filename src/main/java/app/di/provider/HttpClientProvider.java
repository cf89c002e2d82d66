/*
 * Supplies a new NotificationComponents on each get() call from the Context and
 * RiderNotificationTracker providers, with no null checks. Whether the tracker is shared or new
 * depends on that provider's own get().
 */
package app.di.provider;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class HttpClientProvider implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<RiderNotificationTracker> authProvider;

  public HttpClientProvider(Provider<Context> contextProvider,
                            Provider<RiderNotificationTracker> authProvider) {
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    return new NotificationComponents(contextProvider.get(), authProvider.get());
  }
}
