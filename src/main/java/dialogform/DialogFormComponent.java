/*
 * Wires the dialog form screen. The constructor keeps the parent component, the model and the init
 * params, and sets up providers for itself, the view and the DialogFormPresenter, plus a cached
 * DialogFormRouterProvider. Three methods each fill a different target. inject gives the
 * DialogFormPresenter the model as its presenter, plus a loading controller and a
 * DialogFormListener. injectViewStyle gives the view a keyboard height provider, and
 * injectListener gives the model its init params. Each method casts its argument, so passing the
 * wrong type throws ClassCastException.
 */
package dialogform;

import android.view.View;

import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter;
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormView;

import com.uber.rib.core.Interactor;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DialogFormComponent implements DialogFormBuilder.DialogFormDependencies {
    public final DialogFormBuilder.DialogFormComponent parentComponent;
    public Provider<DialogFormBuilder.DialogFormDependencies> componentProvider;
    public Provider<DialogFormRouter> routerProvider;
    public Provider<DialogFormView> viewProvider;
    public Provider<DialogFormPresenter> interactorProvider;
    /**
     * Handed only to the model, through injectListener; inject does not give it to the presenter.
     */
    public final DialogFormInitParams presenterFactory;
    public final DialogFormModel listener;

    @Override
    public void inject(Interactor inter) {
        DialogFormPresenter interactor = (DialogFormPresenter)inter;
        // The field named listener holds the DialogFormModel, which becomes the presenter's
        // presenter.
        interactor.presenter = listener;
        LoadingController loadingController = this.parentComponent.getLoadingController();
        // checkNotNull throws a NullPointerException with this message on null; a value assigned
        // before a failing check remains on the interactor.
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        DialogFormListener formListener = this.parentComponent.getInteractor();
        Preconditions.checkNotNull(formListener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = formListener;
    }

    public void injectViewStyle(View v) {
        // Only the keyboard height provider is set here; nothing else on the view is touched.
        DialogFormView view = (DialogFormView)v;
        KeyboardHeightProvider keyboardHeightProvider = this.parentComponent.getKeyboardHeightProvider();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        view.keyboardHeightDetector = keyboardHeightProvider;
    }

    public void injectListener(Object l) {
        DialogFormModel listener = (DialogFormModel)l;
        // Assigned without a null check.
        listener.initParams = presenterFactory;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.parentComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    /**
     * The AppComponent argument is not stored; every parent value used here comes from
     * parentComponent.
     */
    public DialogFormComponent(AppComponent appComponent, DialogFormBuilder.DialogFormComponent parentComponent, DialogFormPresenter interactor, DialogFormModel model, DialogFormView view, DialogFormInitParams presenterFactory) {
        this.parentComponent = parentComponent;
        this.presenterFactory = presenterFactory;
        this.listener = model;
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck builds the router on the first get and returns that same instance
        // afterwards.
        this.routerProvider = DoubleCheck.provider(new DialogFormRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
    }
}
