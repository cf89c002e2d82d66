package app.di.network;

import app.rider.api.RiderCrypto;

public final class PrefsFactory implements a1.b.b {
  public final NetworkModule module;

  public PrefsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // A null module throws NullPointerException here, since nothing checks it before this line.
    RiderCrypto value = (RiderCrypto) module.riderCrypto.getValue();
    z0.c.a.t.j.J(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
