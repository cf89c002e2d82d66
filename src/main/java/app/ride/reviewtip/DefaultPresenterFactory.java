/*
 * Supplies the presenter returned by ProviderHelpers.provideEmptyPresenter, passing it a
 * null-check message; Holder keeps one shared factory instance.
 */
package app.ride.reviewtip;

import dagger.internal.Factory;

import lib.support.inject.helper.ProviderHelpers;

public final class DefaultPresenterFactory implements Factory {
  @Override
  public Object get() {
    return ProviderHelpers.provideEmptyPresenter(
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Holder {
    public static final DefaultPresenterFactory INSTANCE = new DefaultPresenterFactory();
  }
}
