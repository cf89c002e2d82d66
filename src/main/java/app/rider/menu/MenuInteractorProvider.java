package app.rider.menu;

/**
 * Provides the menu's CouponListener as an inner CouponHandler, so each handler is tied to the
 * interactor it was created from.
 */
final public class MenuInteractorProvider implements a1.b.b {

	/** injection params */
	public final c1.a.a<MenuInteractor>  interactorProvider;

	/** constructor */
	public MenuInteractorProvider(c1.a.a<MenuInteractor>  interactorProvider) {
		this.interactorProvider = interactorProvider;
	}

	/** factory method */
	@Override
	public Object get() {
		MenuInteractor interactor = interactorProvider.get();

		// An inner instance needs a non-null outer one, so a null interactor ends in throw null
		// instead.
		if (interactor == null) { d1.m.c.i.i("interactor"); throw null; }
		MenuInteractor.CouponHandler instance = interactor.new CouponHandler();
		z0.c.a.t.j.J(instance, "Cannot return null from a non-@Nullable @Provides method");
		return instance;
	}

}
