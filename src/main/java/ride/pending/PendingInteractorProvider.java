/*
 * Builds a PendingInteractor from a Context and a RideState, pulling each from its provider when
 * get() runs.
 */
package ride.pending;

import android.content.Context;

import app.di.RideRepository.RideState;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class PendingInteractorProvider implements Factory {
  public final Provider<Context> context;

  public final Provider<RideState> rideStream;

  public PendingInteractorProvider(Provider<Context> context, Provider<RideState> rideStream) {
    this.context = context;
    this.rideStream = rideStream;
  }

  @Override
  public Object get() {
    PendingInteractor pendingInteractor = new PendingInteractor(context.get(), rideStream.get());
    Preconditions.checkNotNull(pendingInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return pendingInteractor;
  }
}
