/*
 * Supplies the coupon listener. get resolves the interactor, throws a NullPointerException naming
 * interactor if it is null, and otherwise returns a new CouponHandler inner instance bound to that
 * interactor; sharing one instance is left to the DoubleCheck wrapper.
 */
package app.rider.menu;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

final public class MenuInteractorProvider implements Factory {

	/** injection params */
	public final Provider<MenuInteractor>  interactorProvider;

	/** constructor */
	public MenuInteractorProvider(Provider<MenuInteractor>  interactorProvider) {
		this.interactorProvider = interactorProvider;
	}

	/** factory method */
	@Override
	public Object get() {
		MenuInteractor interactor = interactorProvider.get();

		if (interactor == null) { Intrinsics.checkNotNullParameter(null, "interactor"); throw null; }
		MenuInteractor.CouponHandler instance = interactor.new CouponHandler();
		Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
		return instance;
	}

}
