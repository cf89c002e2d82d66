/*
 * Builds the place search router. get resolves the component and the interactor from their
 * providers on each call, throws a NullPointerException naming the first one that is null, and
 * constructs a new PlaceSearchRouter with the interactor first and the component second.
 */
package app.rider.placesearch;


import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.place_search.PlaceSearchRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

final public class PlaceSearchRouterFactory implements Factory {

	/** injection params */
	public final Provider<PlaceSearchBuilder.Listener>  componentProvider;
	public final Provider<PlaceSearchInteractor>  interactorProvider;

	/** constructor */
	public PlaceSearchRouterFactory(Provider<PlaceSearchBuilder.Listener>  componentProvider, Provider<PlaceSearchInteractor>  interactorProvider) {
		this.componentProvider = componentProvider;
		this.interactorProvider = interactorProvider;
	}

	/** factory method */
	@Override
	public Object get() {
		PlaceSearchBuilder.Listener component = componentProvider.get();
		PlaceSearchInteractor interactor = interactorProvider.get();

		if (component == null) { Intrinsics.checkNotNullParameter(null, "component"); throw null; }
		if (interactor == null) { Intrinsics.checkNotNullParameter(null, "interactor"); throw null; }
		// Each call makes a new router; PlaceSearchComponent wraps this factory in DoubleCheck, so
		// its router is built once, on the first request, and reused after that.
		PlaceSearchRouter instance = new PlaceSearchRouter(interactor, component);
		Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
		return instance;
	}

}
