/*
 * Builds a NotificationSettingsRouter from a parent, a view and a NotificationSettingsPresenter
 * read from three providers, and throws instead of building when any of them is null. In
 * NotificationSettingsComponent it sits behind DoubleCheck, so get() there runs at most once.
 */
package app.settings.notification.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsView;
import dagger.internal.Preconditions;


public final class NotificationSettingsRouterFactory implements Factory {
  public final Provider<NotificationSettingsScreen.Parent> parentProvider;
  public final Provider<NotificationSettingsView> viewProvider;
  /**
   * This provider is typed as the presenter, yet its null-check message names "interactor". Its
   * value is the second argument of the router constructor.
   */
  public final Provider<NotificationSettingsPresenter> interactorProvider;

  public NotificationSettingsRouterFactory(Provider<NotificationSettingsScreen.Parent> parentProvider, Provider<NotificationSettingsView> viewProvider, Provider<NotificationSettingsPresenter> interactorProvider) {
    this.parentProvider = parentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three values are fetched before checking, so the view and presenter providers run even
    // when the parent is null.
    NotificationSettingsScreen.Parent parent = this.parentProvider.get();
    NotificationSettingsView notificationSettingsView = this.viewProvider.get();
    NotificationSettingsPresenter notificationSettingsPresenter = this.interactorProvider.get();
    // The first null wins in the order parent, view, presenter. For example, a null view and a
    // null presenter give a NullPointerException naming "view". checkNotNullParameter always
    // throws on null, so throw null is never reached.
    if (parent == null) {
      Intrinsics.checkNotNullParameter(null, "component");
      throw null;
    } else if (notificationSettingsView == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    } else if (notificationSettingsPresenter != null) {
      NotificationSettingsRouter notificationSettingsRouter = new NotificationSettingsRouter(notificationSettingsView, notificationSettingsPresenter, parent);
      Preconditions.checkNotNull(notificationSettingsRouter, "Cannot return null from a non-@Nullable @Provides method");
      return notificationSettingsRouter;
    } else {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
  }
}
