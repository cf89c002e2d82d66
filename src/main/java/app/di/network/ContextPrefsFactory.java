package app.di.network;

import android.content.Context;

import app.di.LocationRepository;
import app.rider.api.RiderState;

/**
 * Returns a LocationRepository built from the context and only the locationPreference field of
 * RiderState. A null module, context or prefs throws before construction.
 */
public final class ContextPrefsFactory implements a1.b.b {
  public final DeviceModule module;

  public final c1.a.a<Context> contextProvider;

  public final c1.a.a<RiderState> prefsProvider;

  public ContextPrefsFactory(DeviceModule module, c1.a.a<Context> contextProvider,
                             c1.a.a<RiderState> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object get() {
    DeviceModule module = this.module;
    Context context = contextProvider.get();
    RiderState prefs = prefsProvider.get();
    if (module == null) {
      throw null;
    }
    if (context == null) {
      d1.m.c.i.i("context");
      throw null;
    }
    if (prefs == null) {
      d1.m.c.i.i("prefs");
      throw null;
    }
    LocationRepository repository = new LocationRepository(context, prefs.locationPreference);
    z0.c.a.t.j.J(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
