package app.di.network;

import android.content.Context;

import app.di.SensorSource;

/**
 * Returns a new SensorSource for the context on every get(). A null module or context throws
 * before anything is created.
 */
public final class ContextHelperFactory implements a1.b.b {
  public final DeviceModule module;

  public final c1.a.a<Context> contextProvider;

  public ContextHelperFactory(DeviceModule module, c1.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    DeviceModule module = this.module;
    Context context = contextProvider.get();
    if (module == null) {
      throw null;
    }
    if (context == null) {
      d1.m.c.i.i("context");
      throw null;
    }
    SensorSource sensorSource = new SensorSource(context);
    z0.c.a.t.j.J(sensorSource, "Cannot return null from a non-@Nullable @Provides method");
    return sensorSource;
  }
}
