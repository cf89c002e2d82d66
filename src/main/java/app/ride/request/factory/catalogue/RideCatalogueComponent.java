/*
 * Serves the ride catalogue screen's dependencies. The constructor stores the parent module, the
 * app component, the presenter holder and the init params, wraps itself, the view and the
 * interactor as fixed providers, and builds a memoized router provider on top of them. inject(...)
 * then copies values from those sources into the interactor's fields, and the two getters forward
 * parent objects after a null check.
 */
package app.ride.request.factory.catalogue;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueView;
import dagger.internal.Preconditions;

public final class RideCatalogueComponent
	implements RideCatalogueViewFactory.RideCatalogueListener
{
	public Provider<RideCatalogueViewFactory.RideCatalogueListener> componentProvider;

	public Provider<RideCatalogueView> viewProvider;

	public Provider<RideCatalogueInteractor> interactorProvider;

	public Provider<RideCatalogueRouter> routerProvider;

	public final RideCatalogueViewFactory.RideCatalogueParent module;

	public final AppComponent dependencies;

	public final PresenterHolder parent;

	public final RideCatalogueViewFactory.InitParams viewModule;

	public RideCatalogueComponent(
		AppComponent appComponent, RideCatalogueViewFactory.RideCatalogueParent parent, RideCatalogueInteractor interactor,
		PresenterHolder parent2, RideCatalogueView view, RideCatalogueViewFactory.InitParams parent3)
	{
		// Fields are matched by position, not by parameter name: parent2 is the presenter holder,
		// parent the module, parent3 the init params.
		this.parent = parent2;
		module = parent;
		dependencies = appComponent;
		viewModule = parent3;
		// The component passes itself as the listener the router receives; InstanceFactory.create
		// throws on null, so view and interactor must be non-null here.
		componentProvider = InstanceFactory.create(this);
		viewProvider = InstanceFactory.create(view);
		interactorProvider = InstanceFactory.create(interactor);
		// DoubleCheck calls the router factory at most once, so every routerProvider.get() returns
		// the same router.
		routerProvider =
			DoubleCheck.provider(
				new RideCatalogueRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider)
			);
	}

	@Override
	public void inject(com.uber.rib.core.Interactor interactor)
	{
		// The cast throws ClassCastException for any other interactor type; a null module value
		// stops injection with a NullPointerException, leaving the fields already set in place.
		RideCatalogueInteractor rideCatalogueInteractor = (RideCatalogueInteractor)interactor;
		rideCatalogueInteractor.presenter = this.parent;
		LoadingController cameraController = module.getCameraController();
		Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
		rideCatalogueInteractor.loadingViewController = cameraController;
		RideContext riderRepository = dependencies.getRiderRepository();
		Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
		rideCatalogueInteractor.apiController = riderRepository;
		ThrowableCallback locationPolicy = module.getLocationPolicy();
		Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
		rideCatalogueInteractor.apiOnError = locationPolicy;
		// initParams comes straight from the constructor and is assigned without a null check,
		// unlike the module values above.
		rideCatalogueInteractor.initParams = this.viewModule;
	}

	@Override
	public ScreenStackContract getStateHolder()
	{
		// Pure pass-through to the module; a null result throws instead of being returned.
		ScreenStackContract stateHolder = module.getStateHolder();
		Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
		return stateHolder;
	}

	@Override
	public ViewDetacher getDeviceInfo()
	{
		ViewDetacher deviceInfo = module.getDeviceInfo();
		Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
		return deviceInfo;
	}
}
