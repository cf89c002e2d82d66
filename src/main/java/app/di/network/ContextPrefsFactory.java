/*
 * Provides a LocationRepository through Dagger's Factory interface. On every get() call it pulls a
 * Context and a PreferencesStore from their providers and builds a new repository from them.
 */
package app.di.network;

import android.content.Context;

import app.di.LocationRepository;
import app.rider.api.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns a LocationRepository built from the context and only the locationPreference field of
 * PreferencesStore. A null module, context or prefs throws before construction.
 */
public final class ContextPrefsFactory implements Factory {
  public final DeviceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<PreferencesStore> prefsProvider;

  public ContextPrefsFactory(DeviceModule module, Provider<Context> contextProvider,
                             Provider<PreferencesStore> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object get() {
    DeviceModule module = this.module;
    Context context = contextProvider.get();
    // Both providers are resolved before the null checks, so each provider runs even when the
    // module is null.
    PreferencesStore prefs = prefsProvider.get();
    if (module == null) {
      throw null;
    }
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    if (prefs == null) {
      Intrinsics.checkNotNullParameter(null, "prefs");
      throw null;
    }
    // Only the value returned by getLastKnownLocation() is passed to the repository. The store
    // itself is not passed.
    LocationRepository repository = new LocationRepository(context, prefs.getLastKnownLocation());
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
