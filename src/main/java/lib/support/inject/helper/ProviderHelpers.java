package lib.support.inject.helper;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Preconditions;

/**
 * Shared provider bodies for the generated factories: each returns a fresh instance, checked
 * against null with the caller's message, as the factories beside their callers do inline.
 */
public final class ProviderHelpers {
  private ProviderHelpers() {
  }

  public static EmptyPresenter provideEmptyPresenter(String message) {
    return Preconditions.checkNotNull(new EmptyPresenter(), message);
  }
}
