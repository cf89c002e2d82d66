package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector;

import dagger.internal.Factory;
import javax.inject.Provider;
import z0.c.a.t.j;

public final class ModelSelectionListenerProvider implements Factory {
  public final Provider<ManufacturerSelectorPresenter> interactorProvider;
  
  public ModelSelectionListenerProvider(final Provider<ManufacturerSelectorPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }
  
  @Override
  public Object get() {
    ManufacturerSelectorPresenter interactor = interactorProvider.get();
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    // The listener is an inner instance bound to this presenter. A null presenter is stopped above
    // before this line is reached.
    ManufacturerSelectorPresenter.ManufacturerModelSelectionListener listener = interactor.new ManufacturerModelSelectionListener();
    j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
  
}
