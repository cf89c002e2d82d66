package ride.pending;

import android.content.Context;

import app.di.RideState;

import z0.c.a.t.j;

public final class PendingInteractorProvider implements a1.b.b {
  public final c1.a.a<Context> context;

  public final c1.a.a<RideState> rideStream;

  public PendingInteractorProvider(c1.a.a<Context> context, c1.a.a<RideState> rideStream) {
    this.context = context;
    this.rideStream = rideStream;
  }

  /**
   * Builds a new PendingInteractor on each call, reading the context before the ride state.
   */
  @Override
  public Object get() {
    PendingInteractor pendingInteractor = new PendingInteractor(context.get(), rideStream.get());
    j.J(pendingInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return pendingInteractor;
  }
}
