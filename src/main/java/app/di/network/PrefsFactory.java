/*
 * Hands out the RiderCrypto held in the module's riderCrypto field, read through getValue() on
 * each call. A null module or a null value throws a NullPointerException.
 */
package app.di.network;

import app.rider.api.RiderCrypto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsFactory implements Factory {
  public final NetworkModule module;

  public PrefsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    RiderCrypto value = (RiderCrypto) module.riderCrypto.getValue();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
