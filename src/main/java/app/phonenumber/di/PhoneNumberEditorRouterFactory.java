/*
 * Creates a PhoneNumberEditorRouter from the component, the interactor and the parent ViewGroup.
 * Each is read from its provider on every get and checked for null, in that order, before
 * construction. In PhoneNumberEditorComponent the factory is behind DoubleCheck, so it runs at
 * most once per component.
 */
package app.phonenumber.di;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberEditorRouterFactory implements Factory<PhoneNumberEditorRouter> {
  public final Provider<PhoneNumberEditorBuilder.Listener> componentProvider;

  public final Provider<PhoneNumberEditorInteractor> interactorProvider;

  public final Provider<ViewGroup> parentViewGroupProvider;

  public PhoneNumberEditorRouterFactory(
      Provider<PhoneNumberEditorBuilder.Listener> componentProvider,
      Provider<PhoneNumberEditorInteractor> interactorProvider,
      Provider<ViewGroup> parentViewGroupProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
    this.parentViewGroupProvider = parentViewGroupProvider;
  }

  @Override
  public PhoneNumberEditorRouter get() {
    PhoneNumberEditorBuilder.Listener component = componentProvider.get();
    PhoneNumberEditorInteractor interactor = interactorProvider.get();
    ViewGroup parentViewGroup = parentViewGroupProvider.get();
    // checkNotNullParameter with null always throws and names the missing dependency. Checks run
    // in order, so the first null reported is the one that fails.
    if (component == null) {
      Intrinsics.checkNotNullParameter(null, "component");
      throw null;
    }
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    if (parentViewGroup == null) {
      Intrinsics.checkNotNullParameter(null, "parentViewGroup");
      throw null;
    }
    // The router takes the interactor first, then the component, then the view group; there is no
    // view, only the parent group.
    PhoneNumberEditorRouter router =
        new PhoneNumberEditorRouter(interactor, component, parentViewGroup);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
