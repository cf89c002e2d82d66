package app.rider.placesearch;

import android.view.ViewGroup;

import app.codeform.input.LoadingController;
import app.core.state.StateHolder;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.main.MainViewBuilder;
import app.util.rx.EventStream;

import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.place_search.PlaceSearchRouter;

/**
 * Wires one place-search instance. It exposes selected parent values as its own Listener methods
 * and fills the fields of a PlaceSearchInteractor in J. Null checks on the inputs are done only in
 * Builder.build; the constructor accepts whatever it is given.
 */
final public class PlaceSearchComponent implements PlaceSearchBuilder.Listener {



	/** injection params */

	public final AppComponent dependency;
	public final PlaceSearchBuilder.Component parentComponent;
	public PlaceSearchComponent(AppComponent dependency, PlaceSearchBuilder.Component parentComponent,
				PlaceSearchInteractor interactor,
				ViewGroup viewGroup,
			Builder builder) {
		this.parentComponent = parentComponent;

		this.dependency = dependency;
		this.interactorProvider = a1.b.c.a(interactor);

		// componentProvider is a field initializer, so it is already set when this line runs,
		// though it is declared further down. interactorProvider must be assigned above, because
		// the factory keeps the provider reference it receives.
		this.routerProvider = a1.b.a.b(new PlaceSearchRouterFactory(componentProvider, interactorProvider));
	}

	@Override
	public StateHolder getStateHolder() {
		StateHolder component = parentComponent.getStateHolder();
		z0.c.a.t.j.J(component, "Cannot return null from a non-@Nullable component method");
		return (StateHolder) component;
	}

	@Override
	public ViewDetacher getDeviceInfo() {
		ViewDetacher component = parentComponent.getDeviceInfo();
		z0.c.a.t.j.J(component, "Cannot return null from a non-@Nullable component method");
		return (ViewDetacher) component;
	}

	@Override
	public void J(z0.k.a.a.g interactor) {
		// If the interactor is not a PlaceSearchInteractor, this throws ClassCastException before
		// any field is written.
		PlaceSearchInteractor target = (PlaceSearchInteractor) interactor;
		// searchStore comes from stateProvider, which wraps MissingProvider's shared instance, so
		// its value is whatever MissingProvider.get yields.
		target.searchStore = stateProvider.get();

		// The remaining fields are fetched from the parent or app component on every call, not
		// kept here, so calling J again reads them anew.
		LoadingController loadingController = parentComponent.getCameraController();
		z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
		target.loadingController = loadingController;
		RiderRepository apiController = dependency.getRiderRepository();
		z0.c.a.t.j.J(apiController, "Cannot return null from a non-@Nullable component method");
		target.apiController = apiController;
		ApiErrorHandler apiOnError = parentComponent.getLocationPolicy();
		z0.c.a.t.j.J(apiOnError, "Cannot return null from a non-@Nullable component method");
		target.apiOnError = apiOnError;
		MainViewBuilder.LocationStream addressedMyLocationStream = parentComponent.getFlowDependency();
		z0.c.a.t.j.J(addressedMyLocationStream, "Cannot return null from a non-@Nullable component method");
		target.addressedMyLocationStream = addressedMyLocationStream;
		EventStream<PlaceSearchInteractor.SearchRequest> placeSearchRequestObservable = parentComponent.searchStream();
		z0.c.a.t.j.J(placeSearchRequestObservable, "Cannot return null from a non-@Nullable component method");
		target.placeSearchRequestObservable = placeSearchRequestObservable;
		PlaceSearchInteractor.Listener placeSearchListener = parentComponent.getResultListener();
		z0.c.a.t.j.J(placeSearchListener, "Cannot return null from a non-@Nullable component method");
		target.placeSearchListener = placeSearchListener;
	}

	/** build builder class */
	final static class Builder implements PlaceSearchComponentBuilder {

		@Override
		public PlaceSearchComponent build(AppComponent dependency, PlaceSearchBuilder.Component parentComponent, PlaceSearchInteractor interactor, ViewGroup viewGroup) {
			// Checks run in this order and stop at the first null, which is named in the message.
			if (dependency == null) { throw new IllegalStateException("dependency is null"); }
			if (parentComponent == null) { throw new IllegalStateException("parentComponent is null"); }
			if (interactor == null) { throw new IllegalStateException("interactor is null"); }
			if (viewGroup == null) { throw new IllegalStateException("viewGroup is null"); }
			return new PlaceSearchComponent(dependency, parentComponent, interactor, viewGroup, this);
		}
	}

	/** state of the interactor, backed by MissingProvider */
	public c1.a.a<z0.k.a.a.f_2> stateProvider = a1.b.a.b(MissingProvider.Holder.INSTANCE);

	/**
	 * Hands out this component as the Listener while it is still being constructed; the router
	 * factory receives this provider in the constructor.
	 */
	public c1.a.a<PlaceSearchBuilder.Listener> componentProvider = a1.b.c.a(this);

	public c1.a.a<PlaceSearchInteractor> interactorProvider;
	public c1.a.a<PlaceSearchRouter> routerProvider;


}
