package app.rider.menu;

import kr.co.talvatix.tada.rider.root.main.menu.MenuRouter;
import kr.co.talvatix.tada.rider.root.main.menu.MenuView;

/**
 * Builds a MenuRouter from three providers and keeps no other state, so each get creates a new
 * router from the providers' current values.
 */
final public class MenuRouterFactory implements a1.b.b {

	/** injection params */
	public final c1.a.a<MenuBuilder.MenuDependencies>  componentProvider;
	public final c1.a.a<MenuView>  viewProvider;
	public final c1.a.a<MenuInteractor>  interactorProvider;

	/** constructor */
	public MenuRouterFactory(c1.a.a<MenuBuilder.MenuDependencies>  componentProvider, c1.a.a<MenuView>  viewProvider, c1.a.a<MenuInteractor>  interactorProvider) {
		this.componentProvider = componentProvider;
		this.viewProvider = viewProvider;
		this.interactorProvider = interactorProvider;
	}

	/** factory method */
	@Override
	public Object get() {
		MenuBuilder.MenuDependencies component = componentProvider.get();
		MenuView view = viewProvider.get();
		MenuInteractor interactor = interactorProvider.get();

		// All three providers are read before any check, so each get runs even when an earlier one
		// returned null. The first null, checked in component, view, interactor order, ends in
		// throw null.
		if (component == null) { d1.m.c.i.i("component"); throw null; }
		if (view == null) { d1.m.c.i.i("view"); throw null; }
		if (interactor == null) { d1.m.c.i.i("interactor"); throw null; }
		// Arguments go in view, interactor, component order, not the order of the fields.
		MenuRouter instance = new MenuRouter(view, interactor, component);
		z0.c.a.t.j.J(instance, "Cannot return null from a non-@Nullable @Provides method");
		return instance;
	}

}
