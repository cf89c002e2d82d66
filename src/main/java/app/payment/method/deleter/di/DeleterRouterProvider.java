/*
 * Dagger factory that builds a PaymentMethodDeleterRouter: get() reads the component, view and
 * interactor providers in that order and passes the results to proxyMethodDeleterRouter, which
 * rejects each null through the Kotlin intrinsic before calling the router constructor. Each get()
 * makes a new router; PaymentMethodDeleterComponent wraps this factory in DoubleCheck so one
 * router is shared per component.
 */
package app.payment.method.deleter.di;



import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterRouter;
import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class DeleterRouterProvider implements Factory {
	public final Provider<PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent> componentProvider;

	public final Provider<PaymentMethodDeleterView> viewProvider;

	public final Provider<PaymentMethodDeleterInteractor> interactorProvider;

	public DeleterRouterProvider(Provider<PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent> componentProvider,
			Provider<PaymentMethodDeleterView> viewProvider,
			Provider<PaymentMethodDeleterInteractor> interactorProvider) {

		this.componentProvider = componentProvider;
		this.viewProvider = viewProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get() {
		return proxyMethodDeleterRouter(componentProvider.get(), viewProvider.get(),
			interactorProvider.get());
	}

	private static PaymentMethodDeleterRouter proxyMethodDeleterRouter(PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent component,
			PaymentMethodDeleterView view, PaymentMethodDeleterInteractor interactor) {
		// Checks follow parameter order, so when several arguments are null the exception names
		// component.
		if (component == null) {
			Intrinsics.checkNotNullParameter(null, "component");
			throw null;
		}
		if (view == null) {
			Intrinsics.checkNotNullParameter(null, "view");
			throw null;
		}
		if (interactor == null) {
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}

		// The router constructor takes view, interactor, component, not the order in which this
		// method receives them.
		PaymentMethodDeleterRouter result = new PaymentMethodDeleterRouter(view, interactor, component);

		Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
