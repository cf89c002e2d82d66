package app.session;

import app.rider.api.RiderState;

public final class ProviderFactory implements a1.b.b {
  public final c1.a.a<RiderState> provider;

  public ProviderFactory(c1.a.a<RiderState> provider) {
    this.provider = provider;
  }

  /**
   * Builds a new PrefsHolder on every call from whatever the provider returns at that moment.
   */
  @Override
  public Object get() {
    RiderState riderState = provider.get();
    return new PrefsHolder(riderState);
  }
}
