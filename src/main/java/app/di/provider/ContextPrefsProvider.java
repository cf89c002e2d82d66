package app.di.provider;

import android.content.Context;

import app.rider.api.RiderState;

public final class ContextPrefsProvider implements a1.b.b {
  public final c1.a.a<Context> contextProvider;

  public final c1.a.a<RiderState> prefsProvider;

  public ContextPrefsProvider(c1.a.a<Context> contextProvider,
                              c1.a.a<RiderState> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object get() {
    // Creates a new RiderNotificationTracker per call from the context and RiderState, with no
    // null checks here.
    return new RiderNotificationTracker(contextProvider.get(), prefsProvider.get());
  }
}
