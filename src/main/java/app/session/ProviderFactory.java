/*
 * Dagger factory whose get() wraps the PreferencesStore from its single provider in a new
 * PrefsHolder, one per call.
 */
package app.session;

import app.rider.api.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
  public final Provider<PreferencesStore> provider;

  public ProviderFactory(Provider<PreferencesStore> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    PreferencesStore riderState = provider.get();
    return new PrefsHolder(riderState);
  }
}
