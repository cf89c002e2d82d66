package app.rider.main;

import c1.a.a;

import app.lifecycle.LifecycleEventSource;
import app.rider.api.RideEventRepository;
import app.rider.api.RideSubscriptionManager;
import app.rider.api.RiderState;

public final class RideDataFactory implements a1.b.b {

  public final a<RideEventRepository> grpcServiceProvider;

  public final a<RiderState> prefsProvider;

  public final a<LifecycleEventSource> activityLifecycleProvider;

  public RideDataFactory(a<RideEventRepository> grpcServiceProvider, a<RiderState> prefsProvider, a<LifecycleEventSource> activityLifecycleProvider) {
    this.grpcServiceProvider = grpcServiceProvider;
    this.prefsProvider = prefsProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
  }

  /**
   * All three values are fetched before any check, so every provider is asked even when one
   * returns null. When several are null, the checks go repository, prefs, lifecycle source, and
   * the first null one is the name passed.
   */
  @Override
  public RideSubscriptionManager get() {
    RideEventRepository grpcService = grpcServiceProvider.get();
    RiderState prefs = prefsProvider.get();
    LifecycleEventSource activityLifecycle = activityLifecycleProvider.get();
    if (grpcService == null) {
      d1.m.c.i.i("grpcService");
      throw null;
    }
    if (prefs == null) {
      d1.m.c.i.i("prefs");
      throw null;
    }
    if (activityLifecycle == null) {
      d1.m.c.i.i("activityLifecycleProvider");
      throw null;
    }
    // The constructor takes the repository, prefs and lifecycle source in that order, matching the
    // fields.
    RideSubscriptionManager provided = new RideSubscriptionManager(grpcService, prefs, activityLifecycle);
    z0.c.a.t.j.J(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
