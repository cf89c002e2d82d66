/*
 * Creates the dialog form router. get fetches the component, view and presenter from their
 * providers and fails on the first one that is null. Otherwise it constructs a DialogFormRouter
 * with view, interactor, component. DialogFormComponent wraps this in DoubleCheck, so there it
 * runs once per component.
 */
package dialogform;


import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter;
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class DialogFormRouterProvider implements Factory {
    public final Provider<DialogFormBuilder.DialogFormDependencies> componentProvider;
    public final Provider<DialogFormView> viewProvider;
    public final Provider<DialogFormPresenter> interactorProvider;

    @Override
    public Object get() {
        DialogFormBuilder.DialogFormDependencies component = this.componentProvider.get();
        DialogFormView view = this.viewProvider.get();
        DialogFormPresenter interactor = this.interactorProvider.get();
        // Checked in the order component, view, interactor. checkNotNullParameter throws a
        // NullPointerException naming the argument, so only the first null surfaces.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else {
            DialogFormRouter router = new DialogFormRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        }
    }

    /**
     * Stores the providers without calling them; fetching waits for get.
     */
    public DialogFormRouterProvider(Provider<DialogFormBuilder.DialogFormDependencies> componentProvider, Provider<DialogFormView> viewProvider, Provider<DialogFormPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }
}
