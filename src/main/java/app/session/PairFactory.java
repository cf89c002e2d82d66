package app.session;

import app.rider.api.RiderCrypto;
import app.rider.api.RiderState;

public final class PairFactory implements a1.b.b {
  public final c1.a.a<RiderState> firstProvider;
  public final c1.a.a<RiderCrypto> secondProvider;

  public PairFactory(c1.a.a<RiderState> firstProvider, c1.a.a<RiderCrypto> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Each call reads the state provider first, then the crypto provider, and returns a new
   * SessionReset.
   */
  @Override
  public Object get() {
    RiderState riderState = firstProvider.get();
    RiderCrypto riderCrypto = secondProvider.get();
    return new SessionReset(riderState, riderCrypto);
  }
}
