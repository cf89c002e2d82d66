/*
 * Hands out the PreferencesStore held in the module's riderState field, read through getValue() on
 * each call. A null module or a null value throws a NullPointerException.
 */
package app.di.network;

import app.rider.api.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory {
  public final NetworkModule module;

  public SettingsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    PreferencesStore value = (PreferencesStore) module.riderState.getValue();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
