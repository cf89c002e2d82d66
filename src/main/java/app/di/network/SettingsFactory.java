package app.di.network;

import app.rider.api.RiderState;

public final class SettingsFactory implements a1.b.b {
  public final NetworkModule module;

  public SettingsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Same as PrefsFactory but reads riderState. A null module throws NullPointerException here.
    RiderState value = (RiderState) module.riderState.getValue();
    z0.c.a.t.j.J(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
