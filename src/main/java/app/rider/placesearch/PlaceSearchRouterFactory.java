package app.rider.placesearch;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.place_search.PlaceSearchRouter;

/**
 * Builds a PlaceSearchRouter from the two providers it was given. It keeps no other state, so each
 * get makes a new router from the providers' current values.
 */
final public class PlaceSearchRouterFactory implements a1.b.b {

	/** injection params */
	public final c1.a.a<PlaceSearchBuilder.Listener>  componentProvider;
	public final c1.a.a<PlaceSearchInteractor>  interactorProvider;

	/** constructor */
	public PlaceSearchRouterFactory(c1.a.a<PlaceSearchBuilder.Listener>  componentProvider, c1.a.a<PlaceSearchInteractor>  interactorProvider) {
		this.componentProvider = componentProvider;
		this.interactorProvider = interactorProvider;
	}

	/** factory method */
	@Override
	public Object get() {
		PlaceSearchBuilder.Listener component = componentProvider.get();
		PlaceSearchInteractor interactor = interactorProvider.get();

		// Both providers are read before either is checked. A null never reaches the router,
		// because each branch ends in throw null.
		if (component == null) { i.i("component"); throw null; }
		if (interactor == null) { i.i("interactor"); throw null; }
		// The router takes interactor first, then component, which is the reverse of the field
		// order.
		PlaceSearchRouter instance = new PlaceSearchRouter(interactor, component);
		z0.c.a.t.j.J(instance, "Cannot return null from a non-@Nullable @Provides method");
		return instance;
	}

}
