/*
 * Dagger factory that creates a SessionReset from a PreferencesStore and a RiderCrypto, asking
 * both providers on each get() call.
 */
package app.session;

import app.rider.api.RiderCrypto;
import app.rider.api.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PairFactory implements Factory {
  public final Provider<PreferencesStore> firstProvider;
  public final Provider<RiderCrypto> secondProvider;

  public PairFactory(Provider<PreferencesStore> firstProvider, Provider<RiderCrypto> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // The store is fetched before the crypto object, and both are passed straight through without
    // null checks here.
    PreferencesStore riderState = firstProvider.get();
    RiderCrypto riderCrypto = secondProvider.get();
    return new SessionReset(riderState, riderCrypto);
  }
}
