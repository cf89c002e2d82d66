/*
 * Dagger factory that builds a new TrackingIdUpdater on every get(). It combines an Android
 * Context with the same three dependencies the session factories use, and each one comes from its
 * own provider.
 */
package app.session;

import android.content.Context;

import app.rider.api.RiderCrypto;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextFactory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<RideContext> firstProvider;
  public final Provider<PreferencesStore> secondProvider;
  public final Provider<RiderCrypto> thirdProvider;

  public ContextFactory(Provider<Context> contextProvider, Provider<RideContext> firstProvider, Provider<PreferencesStore> secondProvider, Provider<RiderCrypto> thirdProvider) {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    // Every call fetches all four values before constructing. A provider that returns fresh
    // objects therefore gives each TrackingIdUpdater its own dependencies, in the order context,
    // RideContext, PreferencesStore, RiderCrypto.
    Context context = contextProvider.get();
    RideContext riderRepository = firstProvider.get();
    PreferencesStore riderState = secondProvider.get();
    RiderCrypto riderCrypto = thirdProvider.get();
    return new TrackingIdUpdater(context, riderRepository, riderState, riderCrypto);
  }
}
