package app.locationeditor.di;

import z0.c.a.t.j;

/**
 * Stateless factory; InstanceHolder shares one instance of it, and each get() returns a new
 * holder.
 */
public final class LocationEditorStateFactory
    implements a1.b.b<LocationEditorBuilder.LocationEditorRouterHolder> {
  @Override
  public LocationEditorBuilder.LocationEditorRouterHolder get() {

    LocationEditorBuilder.LocationEditorRouterHolder holder =
        new LocationEditorBuilder.LocationEditorRouterHolder();

    j.J(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  public static final class InstanceHolder {
    public static final LocationEditorStateFactory INSTANCE = new LocationEditorStateFactory();
  }
}
