/*
 * Produces an InteractableDelegate bound to the NotificationSettingsPresenter that its provider
 * yields. It throws a NullPointerException naming "interactor" when that presenter is null.
 */
package app.settings.notification.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class NotificationSettingsInteractorBuilderFactory implements Factory {
  public final Provider<NotificationSettingsPresenter> interactorProvider;

  public NotificationSettingsInteractorBuilderFactory(Provider<NotificationSettingsPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    NotificationSettingsPresenter notificationSettingsPresenter = this.interactorProvider.get();
    if (notificationSettingsPresenter != null) {
      // The delegate is an inner-class instance, so it keeps a reference to this presenter. Each
      // get() makes a new one; the DoubleCheck wrapper in NotificationSettingsComponent turns that
      // into one shared delegate.
      NotificationSettingsPresenter.InteractableDelegate interactableDelegate = notificationSettingsPresenter.new InteractableDelegate();
      Preconditions.checkNotNull(interactableDelegate, "Cannot return null from a non-@Nullable @Provides method");
      return interactableDelegate;
    } else {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
  }
}
