/*
 * Supplies a new SensorSource built from the injected Context on every get() call. The module
 * field is only checked for null and plays no other part in building the result.
 */
package app.di.network;

import android.content.Context;

import app.di.SensorSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHelperFactory implements Factory {
  public final DeviceModule module;

  public final Provider<Context> contextProvider;

  public ContextHelperFactory(DeviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    DeviceModule module = this.module;
    // The context provider is resolved before any check, so a provider that throws fails ahead of
    // the module check.
    Context context = contextProvider.get();
    if (module == null) {
      throw null;
    }
    // Kotlin's checkNotNullParameter throws a NullPointerException whose message names the
    // parameter "context".
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    SensorSource sensorSource = new SensorSource(context);
    Preconditions.checkNotNull(sensorSource, "Cannot return null from a non-@Nullable @Provides method");
    return sensorSource;
  }
}
