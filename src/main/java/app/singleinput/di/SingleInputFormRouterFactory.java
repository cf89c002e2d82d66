package app.singleinput.di;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormRouter;
import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormView;

import z0.c.a.t.j;

/**
 * Creates a SingleInputFormRouter from the component, view and interactor providers.
 */
public final class SingleInputFormRouterFactory implements a1.b.b {
  public final c1.a.a<SingleInputFormBuilder.Component> componentProvider;

  public final c1.a.a<SingleInputFormView> viewProvider;

  public final c1.a.a<SingleInputFormInteractor> interactorProvider;

  public SingleInputFormRouterFactory(c1.a.a<SingleInputFormBuilder.Component> componentProvider,
      c1.a.a<SingleInputFormView> viewProvider, c1.a.a<SingleInputFormInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read before any check, so each one is asked for its value even when
    // an earlier value is null.
    SingleInputFormBuilder.Component component = componentProvider.get();
    SingleInputFormView view = viewProvider.get();
    SingleInputFormInteractor interactor = interactorProvider.get();
    if (component == null) {
      i.i("component");
      // throw null raises a NullPointerException, so the router constructor never runs with a
      // missing argument.
      throw null;
    }
    if (view == null) {
      i.i("view");
      throw null;
    }
    if (interactor == null) {
      i.i("interactor");
      throw null;
    }
    SingleInputFormRouter router = new SingleInputFormRouter(view, interactor, component);
    j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
