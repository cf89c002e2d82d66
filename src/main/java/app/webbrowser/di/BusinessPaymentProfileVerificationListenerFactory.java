/*
 * Creates a PaymentProfileListener as an inner instance of the WebBrowserPresenter from the
 * provider, so the listener is tied to that presenter object. A null from the provider makes get
 * throw NullPointerException naming "interactor"; otherwise each call to get creates a new
 * listener.
 */
package app.webbrowser.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessPaymentProfileVerificationListenerFactory implements Factory {
  public final Provider<WebBrowserPresenter> interactorProvider;

  public BusinessPaymentProfileVerificationListenerFactory(Provider<WebBrowserPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    WebBrowserPresenter interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    WebBrowserPresenter.PaymentProfileListener handler =
        interactor.new PaymentProfileListener();
    Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
    return handler;
  }
}
