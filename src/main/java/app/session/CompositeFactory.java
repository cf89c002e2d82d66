package app.session;

import app.rider.api.RiderCrypto;
import app.rider.api.RiderRepository;
import app.rider.api.RiderState;

public final class CompositeFactory implements a1.b.b {
  public final c1.a.a<RiderRepository> firstProvider;
  public final c1.a.a<RiderState> secondProvider;
  public final c1.a.a<RiderCrypto> thirdProvider;

  public CompositeFactory(c1.a.a<RiderRepository> firstProvider, c1.a.a<RiderState> secondProvider, c1.a.a<RiderCrypto> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Each call queries all three providers in parameter order and builds a new SessionSetup. An
   * exception from any provider propagates before construction.
   */
  @Override
  public Object get() {
    RiderRepository riderRepository = firstProvider.get();
    RiderState riderState = secondProvider.get();
    RiderCrypto riderCrypto = thirdProvider.get();
    return new SessionSetup(riderRepository, riderState, riderCrypto);
  }
}
