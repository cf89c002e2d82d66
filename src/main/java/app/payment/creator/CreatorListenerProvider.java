/*
 * Dagger factory that, on every get(), takes the interactor from its provider and builds a new
 * EximbayResultHandler inner instance bound to that interactor; it does no caching itself, so the
 * single shared instance comes only from the DoubleCheck wrapper that
 * PaymentMethodCreatorComponent puts around it.
 */
package app.payment.creator;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CreatorListenerProvider implements Factory {
	public final Provider<PaymentMethodCreatorInteractor> interactorProvider;

	public CreatorListenerProvider(Provider<PaymentMethodCreatorInteractor> interactorProvider) {
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get() {
		return proxyCreator(interactorProvider.get());
	}

	private static PaymentMethodCreatorInteractor.EximbayResultHandler proxyCreator(PaymentMethodCreatorInteractor interactor) {
		if (interactor == null) {
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}
		PaymentMethodCreatorInteractor.EximbayResultHandler result = interactor.new EximbayResultHandler();
		Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
