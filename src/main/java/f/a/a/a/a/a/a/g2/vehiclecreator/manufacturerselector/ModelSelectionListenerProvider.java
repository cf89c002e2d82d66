/*
 * Creates a ManufacturerModelSelectionListener as an inner object of the presenter from the
 * provider, so each listener stays bound to that presenter. Every get makes a new listener;
 * ManufacturerSelectorComponent wraps this factory in DoubleCheck to keep one per component.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class ModelSelectionListenerProvider implements Factory {
  public final Provider<ManufacturerSelectorPresenter> interactorProvider;
  
  public ModelSelectionListenerProvider(final Provider<ManufacturerSelectorPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }
  
  @Override
  public Object get() {
    ManufacturerSelectorPresenter interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // Qualified inner-class creation needs a non-null outer object, which the check above
    // guarantees.
    ManufacturerSelectorPresenter.ManufacturerModelSelectionListener listener = interactor.new ManufacturerModelSelectionListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
  
}
