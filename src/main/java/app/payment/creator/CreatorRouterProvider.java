package app.payment.creator;

import c1.a.a;

import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView;

public final class CreatorRouterProvider implements a1.b.b {
	public final a<PaymentMethodCreatorBuilder.Component> componentProvider;

	public final a<PaymentMethodCreatorView> viewProvider;

	public final a<PaymentMethodCreatorInteractor> interactorProvider;

	public CreatorRouterProvider(a<PaymentMethodCreatorBuilder.Component> componentProvider,
			a<PaymentMethodCreatorView> viewProvider,
			a<PaymentMethodCreatorInteractor> interactorProvider) {

		this.componentProvider = componentProvider;
		this.viewProvider = viewProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get() {
		// Each call reads all three providers afresh and builds a new router. Any reuse depends on
		// the wrapper the component puts around this factory.
		return proxyCreator(componentProvider.get(), viewProvider.get(),
			interactorProvider.get());
	}

	private static PaymentMethodCreatorRouter proxyCreator(PaymentMethodCreatorBuilder.Component component,
			PaymentMethodCreatorView view, PaymentMethodCreatorInteractor interactor) {
		// A null argument never reaches the router constructor, because each branch ends in throw
		// null, which raises NullPointerException.
		if (component == null) {
			d1.m.c.i.i("component");
			throw null;
		}
		if (view == null) {
			d1.m.c.i.i("view");
			throw null;
		}
		if (interactor == null) {
			d1.m.c.i.i("interactor");
			throw null;
		}

		// The constructor takes the arguments in a different order from get(): view, interactor,
		// then component.
		PaymentMethodCreatorRouter result = new PaymentMethodCreatorRouter(view, interactor, component);

		z0.c.a.t.j.J(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
