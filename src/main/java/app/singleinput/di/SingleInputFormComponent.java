package app.singleinput.di;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormRouter;
import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormView;

import z0.c.a.t.j;

/**
 * Holds one single-input form's presenter, view, interactor and params. Its dependencies come from
 * the parent component.
 */
public final class SingleInputFormComponent implements SingleInputFormBuilder.Component {
  public final SingleInputFormPresenter presenter;

  public final SingleInputFormBuilder.ParentComponent parentComponent;

  public final SingleInputFormParams params;

  public c1.a.a<SingleInputFormBuilder.Component> componentProvider;

  public c1.a.a<SingleInputFormView> viewProvider;

  public c1.a.a<SingleInputFormInteractor> interactorProvider;

  public c1.a.a<SingleInputFormRouter> routerProvider;

  public SingleInputFormComponent(AppComponent appComponent, SingleInputFormBuilder.ParentComponent parentComponent,
      SingleInputFormInteractor interactor, SingleInputFormPresenter presenter, SingleInputFormView view,
      SingleInputFormParams params, SingleInputFormComponentBuilder builder) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.params = params;
    // These three providers must be assigned before the router factory is built, because it takes
    // them as constructor arguments.
    componentProvider = a1.b.c.a(this);
    this.viewProvider = a1.b.c.a(view);
    a1.b.b interactorFactory = (a1.b.b) (interactorProvider = a1.b.c.a(interactor));
    c1.a.a<SingleInputFormBuilder.Component> components = componentProvider;
    c1.a.a<SingleInputFormView> viewProvider = this.viewProvider;
    routerProvider = a1.b.a.b(new SingleInputFormRouterFactory(components, viewProvider, interactorFactory));
  }

  /**
   * Sets only the presenter, loading controller and listener on the interactor. The argument must
   * be a SingleInputFormInteractor, or the cast throws ClassCastException.
   */
  @Override
  public void J(z0.k.a.a.g interactor) {
    SingleInputFormInteractor formInteractor = (SingleInputFormInteractor) interactor;
    formInteractor.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    formInteractor.loadingController = loadingController;
    SingleInputFormListener listener = parentComponent.singleInputFormListener();
    j.J(listener, "Cannot return null from a non-@Nullable component method");
    formInteractor.listener = listener;
  }

  /**
   * The target must be a SingleInputFormPresenter, or the cast throws ClassCastException.
   */
  public void injectPresenter(Object target) {
    ((SingleInputFormPresenter) target).params = params;
  }

  @Override
  public ViewDetacher viewDetacher() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
