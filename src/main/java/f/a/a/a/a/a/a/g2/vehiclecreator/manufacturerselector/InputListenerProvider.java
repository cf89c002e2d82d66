package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector;

import dagger.internal.Factory;
import javax.inject.Provider;
import z0.c.a.t.j;

/**
 * Creates a ManufacturerInputListener as an inner instance of the presenter. A null presenter is
 * stopped before the listener is built.
 */
public final class InputListenerProvider implements Factory {
  public final Provider<ManufacturerSelectorPresenter> interactorProvider;
  
  public InputListenerProvider(final Provider<ManufacturerSelectorPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }
  
  @Override
  public Object get() {
    ManufacturerSelectorPresenter interactor = interactorProvider.get();
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    ManufacturerSelectorPresenter.ManufacturerInputListener listener = interactor.new ManufacturerInputListener();
    j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
  
}
