package app.di.provider;

import android.content.Context;

import app.rider.api.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextPrefsProvider implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<PreferencesStore> prefsProvider;

  public ContextPrefsProvider(Provider<Context> contextProvider,
                              Provider<PreferencesStore> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object get() {
    // Creates a new RiderNotificationTracker per call from the context and PreferencesStore, with no
    // null checks here.
    return new RiderNotificationTracker(contextProvider.get(), prefsProvider.get());
  }
}
