/*
 * Serves the scheduled-ride time picker screen's dependencies. The constructor keeps the parent
 * module, app component, presenter holder and init params, exposes itself, the view and the
 * interactor as fixed providers, and builds one memoized router provider from them. inject(...)
 * fills the interactor's fields from those sources, injectViewFields(...) passes the init params
 * to a presenter holder, and the getters forward module objects after a null check.
 */
package app.ride.request.factory.schedule;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.alert.AlertDialogFactory;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerView;
import dagger.internal.Preconditions;

public final class ScheduledRideTimePickerComponent implements ScheduledRideTimePickerBuilder.Dependencies
{
	public final ScheduledRideTimePickerBuilder.ParentComponent module;

	public final ScheduledRideTimePickerBuilder.InitParams viewModule;

	public final AppComponent dependencies;

	public final PickerPresenterHolder parent;

	public Provider<ScheduledRideTimePickerBuilder.Dependencies> componentProvider;

	public Provider<ScheduledRideTimePickerView> viewProvider;

	public Provider<ScheduledRideTimePickerInteractor> interactorProvider;

	public Provider<ScheduledRideTimePickerRouter> routerProvider;

	public ScheduledRideTimePickerComponent(AppComponent appComponent, ScheduledRideTimePickerBuilder.ParentComponent parent,
		ScheduledRideTimePickerInteractor interactor, PickerPresenterHolder parent2, ScheduledRideTimePickerView view,
		ScheduledRideTimePickerBuilder.InitParams parent3)
	{
		// Assignment follows position: parent2 is the presenter holder, parent the module, parent3
		// the init params.
		this.parent = parent2;
		module = parent;
		viewModule = parent3;
		dependencies = appComponent;
		// InstanceFactory.create refuses null, so view and interactor must be supplied non-null.
		componentProvider = InstanceFactory.create(this);
		viewProvider = InstanceFactory.create(view);
		interactorProvider = InstanceFactory.create(interactor);
		// Memoized: the router factory runs on the first get() and its router is reused after
		// that.
		routerProvider =
			DoubleCheck.provider(new ScheduledRideTimePickerRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
	}

	// Hands the init params to the picker's presenter holder.
	public void injectViewFields(Object holder)
	{
		// The cast throws ClassCastException unless the holder is a PickerPresenterHolder.
		PickerPresenterHolder pickerPresenterHolder = (PickerPresenterHolder)holder;
		pickerPresenterHolder.initParams = this.viewModule;
	}

	@Override
	public void inject(com.uber.rib.core.Interactor interactor)
	{
		// Each module value is null-checked before its field is set; the first null throws and
		// leaves the later fields unset.
		ScheduledRideTimePickerInteractor scheduledRideTimePickerInteractor = (ScheduledRideTimePickerInteractor)interactor;
		scheduledRideTimePickerInteractor.presenter = this.parent;
		LoadingController cameraController = module.getCameraController();
		Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
		scheduledRideTimePickerInteractor.loadingViewController = cameraController;
		// initParams comes from the constructor and is set without a check.
		scheduledRideTimePickerInteractor.initParams = this.viewModule;
		RideContext riderRepository = dependencies.getRiderRepository();
		Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
		scheduledRideTimePickerInteractor.apiController = riderRepository;
		// The interactor's alert manager is taken from the module's getPlaceRepository().
		AlertDialogFactory placeRepository = module.getPlaceRepository();
		Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
		scheduledRideTimePickerInteractor.alertManager = placeRepository;
		ThrowableCallback locationPolicy = module.getLocationPolicy();
		Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
		scheduledRideTimePickerInteractor.apiOnError = locationPolicy;
		// module.listener() feeds the interactor's listener; a null return throws here.
		ScheduledRideTimePickerInteractor.Listener listener = module.listener();
		Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
		scheduledRideTimePickerInteractor.listener = listener;
	}

	@Override
	public ViewDetacher getDeviceInfo()
	{
		// Pass-through to the module; a null result throws instead of being returned.
		ViewDetacher deviceInfo = module.getDeviceInfo();
		Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
		return deviceInfo;
	}

	@Override
	public ScreenStackContract getStateHolder()
	{
		ScreenStackContract stateHolder = module.getStateHolder();
		Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
		return stateHolder;
	}
}
