/*
 * Dagger factory that builds a new SessionSetup on each get() call, passing it a RideContext, a
 * PreferencesStore and a RiderCrypto taken from its three providers.
 */
package app.session;

import app.rider.api.RiderCrypto;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CompositeFactory implements Factory {
  public final Provider<RideContext> firstProvider;
  public final Provider<PreferencesStore> secondProvider;
  public final Provider<RiderCrypto> thirdProvider;

  public CompositeFactory(Provider<RideContext> firstProvider, Provider<PreferencesStore> secondProvider, Provider<RiderCrypto> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    // All three providers are asked again on every call, so whether instances are shared across
    // SessionSetup objects depends on the Provider objects passed in, not on this class.
    RideContext riderRepository = firstProvider.get();
    PreferencesStore riderState = secondProvider.get();
    RiderCrypto riderCrypto = thirdProvider.get();
    return new SessionSetup(riderRepository, riderState, riderCrypto);
  }
}
