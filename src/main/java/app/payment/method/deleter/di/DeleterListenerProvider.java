/*
 * Dagger factory that, on every get(), takes the interactor from its provider and builds a new
 * MethodListener inner instance bound to it; a null interactor throws through the Kotlin
 * intrinsic, and the single cached instance comes from the DoubleCheck that
 * PaymentMethodDeleterComponent wraps around it.
 */
package app.payment.method.deleter.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class DeleterListenerProvider implements Factory {
	public final Provider<PaymentMethodDeleterInteractor> interactorProvider;

	public DeleterListenerProvider(Provider<PaymentMethodDeleterInteractor> interactorProvider) {
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get() {
		return proxyPaymentListener(interactorProvider.get());
	}

	private static PaymentMethodDeleterInteractor.MethodListener proxyPaymentListener(PaymentMethodDeleterInteractor interactor) {
		if (interactor == null) {
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}
		PaymentMethodDeleterInteractor.MethodListener result = interactor.new MethodListener();
		Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
