/*
 * Dagger factory that builds a PaymentMethodCreatorRouter from three providers: get() reads the
 * component, view and interactor in that order and passes them to proxyCreator, which rejects any
 * null through the Kotlin intrinsic and then calls the router constructor. Every get() yields a
 * new router; PaymentMethodCreatorComponent wraps this factory in DoubleCheck so it runs once per
 * component.
 */
package app.payment.creator;


import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CreatorRouterProvider implements Factory {
	public final Provider<PaymentMethodCreatorBuilder.Component> componentProvider;

	public final Provider<PaymentMethodCreatorView> viewProvider;

	public final Provider<PaymentMethodCreatorInteractor> interactorProvider;

	public CreatorRouterProvider(Provider<PaymentMethodCreatorBuilder.Component> componentProvider,
			Provider<PaymentMethodCreatorView> viewProvider,
			Provider<PaymentMethodCreatorInteractor> interactorProvider) {

		this.componentProvider = componentProvider;
		this.viewProvider = viewProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get() {
		return proxyCreator(componentProvider.get(), viewProvider.get(),
			interactorProvider.get());
	}

	private static PaymentMethodCreatorRouter proxyCreator(PaymentMethodCreatorBuilder.Component component,
			PaymentMethodCreatorView view, PaymentMethodCreatorInteractor interactor) {
		// Checks run in parameter order, so when several arguments are null the exception names
		// component first.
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

		// Arguments go to the router constructor as view, interactor, component, not in the order
		// this method receives them.
		PaymentMethodCreatorRouter result = new PaymentMethodCreatorRouter(view, interactor, component);

		Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
