/*
 * Produces a ScheduledRideTimePickerRouter from the picker's dependencies component, view and
 * interactor. get() reads all three providers, throws on the first null in the order component,
 * view, interactor naming that value, and otherwise returns a newly built router.
 */
package app.ride.request.factory.schedule;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerView;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduledRideTimePickerRouterFactory implements Factory<ScheduledRideTimePickerRouter>
{
	public final Provider<ScheduledRideTimePickerBuilder.Dependencies> componentProvider;

	public final Provider<ScheduledRideTimePickerView> viewProvider;

	public final Provider<ScheduledRideTimePickerInteractor> interactorProvider;

	public ScheduledRideTimePickerRouterFactory(Provider<ScheduledRideTimePickerBuilder.Dependencies> componentProvider,
												Provider<ScheduledRideTimePickerView> viewProvider, Provider<ScheduledRideTimePickerInteractor> interactorProvider)
	{
		this.componentProvider = componentProvider;
		this.viewProvider = viewProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public ScheduledRideTimePickerRouter get()
	{
		// Every provider is read before the checks, so a null later in the list does not stop the
		// earlier get() calls.
		ScheduledRideTimePickerBuilder.Dependencies component = this.componentProvider.get();
		ScheduledRideTimePickerView view = this.viewProvider.get();
		ScheduledRideTimePickerInteractor interactor = this.interactorProvider.get();
		if(component == null)
		{
			// The named check fails for null; the throw null after it ensures the branch never
			// falls through.
			Intrinsics.checkNotNullParameter(null, "component");
			throw null;
		}
		else if(view == null)
		{
			Intrinsics.checkNotNullParameter(null, "view");
			throw null;
		}
		else if(interactor == null)
		{
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}
		else
		{
			// Constructor order is view, interactor, component, unlike the provider order.
			ScheduledRideTimePickerRouter router = new ScheduledRideTimePickerRouter(view, interactor, component);
			Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
			return router;
		}
	}
}
