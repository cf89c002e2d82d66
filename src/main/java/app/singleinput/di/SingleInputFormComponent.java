/*
 * Wires the single-input form unit. The constructor wraps this component, the view and the
 * interactor in providers and builds a memoized router provider from them. inject gives the
 * interactor its presenter, loading controller and listener, and injectPresenter gives a
 * SingleInputFormPresenter the params passed at construction. The appComponent argument is
 * accepted but not kept, so nothing here reads app-level values. Values taken from the parent pass
 * Preconditions.checkNotNull and throw NullPointerException if null.
 */
package app.singleinput.di;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormRouter;
import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


public final class SingleInputFormComponent implements SingleInputFormBuilder.FormParentDependencies {
  public final SingleInputFormPresenter presenter;

  public final SingleInputFormBuilder.SingleInputFormComponent parentComponent;

  public final SingleInputFormInitParams params;

  public Provider<SingleInputFormBuilder.FormParentDependencies> componentProvider;

  public Provider<SingleInputFormView> viewProvider;

  public Provider<SingleInputFormInteractor> interactorProvider;

  public Provider<SingleInputFormRouter> routerProvider;

  public SingleInputFormComponent(AppComponent appComponent, SingleInputFormBuilder.SingleInputFormComponent parentComponent,
      SingleInputFormInteractor interactor, SingleInputFormPresenter presenter, SingleInputFormView view,
      SingleInputFormInitParams params) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.params = params;
    // Wrapping this before construction ends works because the router factory calls get on it only
    // when the router is first requested.
    componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    Factory interactorFactory = (Factory) (interactorProvider = InstanceFactory.create(interactor));
    Provider<SingleInputFormBuilder.FormParentDependencies> components = componentProvider;
    Provider<SingleInputFormView> viewProvider = this.viewProvider;
    // DoubleCheck makes the first get build the router from the three providers and makes later
    // gets return the same router.
    routerProvider = DoubleCheck.provider(new SingleInputFormRouterFactory(components, viewProvider, interactorFactory));
  }

  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    // The argument must be a SingleInputFormInteractor, or the cast throws ClassCastException
    // before any field is written.
    SingleInputFormInteractor formInteractor = (SingleInputFormInteractor) interactor;
    formInteractor.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    formInteractor.loadingViewController = loadingController;
    SingleInputFormListener listener = parentComponent.getListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    formInteractor.listener = listener;
  }

  /**
   * The target must be a SingleInputFormPresenter, or the cast throws ClassCastException; only
   * params is set, from the constructor argument.
   */
  public void injectPresenter(Object target) {
    ((SingleInputFormPresenter) target).params = params;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
