/*
 * Builds the menu router. get pulls the component, view and interactor from their providers on
 * every call, throws a NullPointerException naming the first one that is null, and constructs a
 * new MenuRouter from them.
 */
package app.rider.menu;

import kr.co.talvatix.tada.rider.root.main.menu.MenuRouter;
import kr.co.talvatix.tada.rider.root.main.menu.MenuView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

final public class MenuRouterFactory implements Factory {

	/** injection params */
	public final Provider<MenuBuilder.MenuDependencies>  componentProvider;
	public final Provider<MenuView>  viewProvider;
	public final Provider<MenuInteractor>  interactorProvider;

	/** constructor */
	public MenuRouterFactory(Provider<MenuBuilder.MenuDependencies>  componentProvider, Provider<MenuView>  viewProvider, Provider<MenuInteractor>  interactorProvider) {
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

		if (component == null) { Intrinsics.checkNotNullParameter(null, "component"); throw null; }
		if (view == null) { Intrinsics.checkNotNullParameter(null, "view"); throw null; }
		if (interactor == null) { Intrinsics.checkNotNullParameter(null, "interactor"); throw null; }
		// The constructor takes view, interactor and component, which is not the order the
		// providers are stored in. Each call yields a new router; MenuComponent wraps this factory
		// in DoubleCheck, so for one component only the first request reaches here.
		MenuRouter instance = new MenuRouter(view, interactor, component);
		Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
		return instance;
	}

}
