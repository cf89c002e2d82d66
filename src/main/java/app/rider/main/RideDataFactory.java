/*
 * Builds a RideSubscriptionManager from a RideEventRepository, a PreferencesStore and a
 * LifecycleEventSource. Each get() pulls all three from their providers and makes a new manager.
 * The component wraps this factory in DoubleCheck, so there it runs once per component.
 */
package app.rider.main;


import app.lifecycle.LifecycleEventSource;
import app.rider.api.RideEventRepository;
import app.rider.api.RideSubscriptionManager;
import app.rider.api.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RideDataFactory implements Factory {

  public final Provider<RideEventRepository> grpcServiceProvider;

  public final Provider<PreferencesStore> prefsProvider;

  public final Provider<LifecycleEventSource> activityLifecycleProvider;

  public RideDataFactory(Provider<RideEventRepository> grpcServiceProvider, Provider<PreferencesStore> prefsProvider, Provider<LifecycleEventSource> activityLifecycleProvider) {
    this.grpcServiceProvider = grpcServiceProvider;
    this.prefsProvider = prefsProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
  }

  @Override
  public RideSubscriptionManager get() {
    // Every provider is read before any null check, so each provider's own work, and any exception
    // it throws, happens first.
    RideEventRepository grpcService = grpcServiceProvider.get();
    PreferencesStore prefs = prefsProvider.get();
    LifecycleEventSource activityLifecycle = activityLifecycleProvider.get();
    if (grpcService == null) {
      Intrinsics.checkNotNullParameter(null, "grpcService");
      throw null;
    }
    if (prefs == null) {
      Intrinsics.checkNotNullParameter(null, "prefs");
      throw null;
    }
    if (activityLifecycle == null) {
      // The message names activityLifecycleProvider, not the local activityLifecycle, so a failure
      // report shows that name.
      Intrinsics.checkNotNullParameter(null, "activityLifecycleProvider");
      throw null;
    }
    // The arguments go in the order repository, preferences, lifecycle source.
    RideSubscriptionManager provided = new RideSubscriptionManager(grpcService, prefs, activityLifecycle);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
