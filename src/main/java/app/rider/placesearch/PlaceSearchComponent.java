/*
 * Wires the place search screen. Builder.build rejects null inputs; the constructor wraps the
 * interactor and builds a memoized router provider. inject fills a PlaceSearchInteractor from the
 * app-level dependency and the parent component. The two getters forward the state holder and
 * device info from the parent with the usual null check, and the router is handed this component
 * through componentProvider.
 */
package app.rider.placesearch;

import android.view.ViewGroup;

import app.codeform.input.LoadingController;
import app.screen.transition.ScreenStackContract;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.main.MainViewBuilder;
import app.rx.holders.DataSource;

import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.place_search.PlaceSearchRouter;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

final public class PlaceSearchComponent implements PlaceSearchBuilder.Listener {



	/** injection params */

	public final AppComponent dependency;
	public final PlaceSearchBuilder.Component parentComponent;
	/**
	 * Field initializers such as stateProvider and componentProvider run before this body, so
	 * componentProvider is already set when the router factory reads it below; moving that
	 * initializer into the body after the router line would hand the factory a null provider.
	 */
	public PlaceSearchComponent(AppComponent dependency, PlaceSearchBuilder.Component parentComponent,
				PlaceSearchInteractor interactor,
				ViewGroup viewGroup,
			Builder builder) {
		this.parentComponent = parentComponent;

		this.dependency = dependency;
		this.interactorProvider = InstanceFactory.create(interactor);

		// The router is created by DoubleCheck on the first get and reused afterwards.
		this.routerProvider = DoubleCheck.provider(new PlaceSearchRouterFactory(componentProvider, interactorProvider));
	}

	@Override
	public ScreenStackContract getStateHolder() {
		ScreenStackContract component = parentComponent.getStateHolder();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return component;
	}

	@Override
	public ViewDetacher getDeviceInfo() {
		ViewDetacher component = parentComponent.getDeviceInfo();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (ViewDetacher) component;
	}

	@Override
	public void inject(com.uber.rib.core.Interactor interactor) {
		// Throws ClassCastException for any interactor that is not a PlaceSearchInteractor. The
		// presenter assigned next is cached by this component's own DoubleCheck, so repeated
		// inject calls on one component reuse one EmptyPresenter while different components get
		// different ones.
		PlaceSearchInteractor target = (PlaceSearchInteractor) interactor;
		// presenter comes from stateProvider, which wraps MissingProvider's shared instance, so
		// its value is whatever MissingProvider.get yields.
		target.presenter = stateProvider.get();

		// Each value is checked just before it is assigned, so a null partway through leaves
		// earlier fields set and later ones untouched.
		LoadingController loadingController = parentComponent.getCameraController();
		Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
		target.loadingViewController = loadingController;
		// The API controller is the only value taken from the app-level dependency; everything
		// else comes from parentComponent.
		RideContext apiController = dependency.getRiderRepository();
		Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
		target.apiController = apiController;
		ThrowableCallback apiOnError = parentComponent.getLocationPolicy();
		Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
		target.apiOnError = apiOnError;
		MainViewBuilder.AddressedLocationStream addressedMyLocationStream = parentComponent.getFlowDependency();
		Preconditions.checkNotNull(addressedMyLocationStream, "Cannot return null from a non-@Nullable component method");
		target.addressedMyLocationStream = addressedMyLocationStream;
		DataSource<PlaceSearchInteractor.Request> placeSearchRequestObservable = parentComponent.searchStream();
		Preconditions.checkNotNull(placeSearchRequestObservable, "Cannot return null from a non-@Nullable component method");
		target.placeSearchRequestObservable = placeSearchRequestObservable;
		PlaceSearchInteractor.ResultListener placeSearchListener = parentComponent.getResultListener();
		Preconditions.checkNotNull(placeSearchListener, "Cannot return null from a non-@Nullable component method");
		target.placeSearchListener = placeSearchListener;
	}

	/** build builder class */
	final static class Builder implements PlaceSearchComponentBuilder {

		@Override
		public PlaceSearchComponent build(AppComponent dependency, PlaceSearchBuilder.Component parentComponent, PlaceSearchInteractor interactor, ViewGroup viewGroup) {
			// Nulls are rejected in argument order with IllegalStateException, so the message
			// names the first null argument.
			if (dependency == null) { throw new IllegalStateException("dependency is null"); }
			if (parentComponent == null) { throw new IllegalStateException("parentComponent is null"); }
			if (interactor == null) { throw new IllegalStateException("interactor is null"); }
			if (viewGroup == null) { throw new IllegalStateException("viewGroup is null"); }
			return new PlaceSearchComponent(dependency, parentComponent, interactor, viewGroup, this);
		}
	}

	/** state of the interactor, backed by MissingProvider */
	public Provider<com.uber.rib.core.EmptyPresenter> stateProvider = DoubleCheck.provider(MissingProvider.Holder.INSTANCE);

	/**
	 * Gives the router this component as its Listener.
	 */
	public Provider<PlaceSearchBuilder.Listener> componentProvider = InstanceFactory.create(this);

	public Provider<PlaceSearchInteractor> interactorProvider;
	public Provider<PlaceSearchRouter> routerProvider;


}
