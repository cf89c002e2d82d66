/*
 * Creates a new, empty LocationEditorRouterHolder on each get. LocationEditorComponent wraps the
 * shared instance in DoubleCheck to keep one holder.
 */
package app.locationeditor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class LocationEditorStateFactory
    implements Factory<LocationEditorBuilder.LocationEditorRouterHolder> {
  @Override
  public LocationEditorBuilder.LocationEditorRouterHolder get() {

    LocationEditorBuilder.LocationEditorRouterHolder holder =
        new LocationEditorBuilder.LocationEditorRouterHolder();

    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  /**
   * Holds the one static factory instance, created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final LocationEditorStateFactory INSTANCE = new LocationEditorStateFactory();
  }
}
