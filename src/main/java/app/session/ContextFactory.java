package app.session;

import android.content.Context;

import app.rider.api.RiderCrypto;
import app.rider.api.RiderRepository;
import app.rider.api.RiderState;

public final class ContextFactory implements a1.b.b {
  public final c1.a.a<Context> contextProvider;
  public final c1.a.a<RiderRepository> firstProvider;
  public final c1.a.a<RiderState> secondProvider;
  public final c1.a.a<RiderCrypto> thirdProvider;

  public ContextFactory(c1.a.a<Context> contextProvider, c1.a.a<RiderRepository> firstProvider, c1.a.a<RiderState> secondProvider, c1.a.a<RiderCrypto> thirdProvider) {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Each call reads the Context and then the three providers in field order, and returns a new
   * TrackingIdUpdater. A failing provider stops construction before the later providers are
   * queried.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    RiderRepository riderRepository = firstProvider.get();
    RiderState riderState = secondProvider.get();
    RiderCrypto riderCrypto = thirdProvider.get();
    return new TrackingIdUpdater(context, riderRepository, riderState, riderCrypto);
  }
}
