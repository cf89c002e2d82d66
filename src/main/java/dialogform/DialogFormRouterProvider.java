package dialogform;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter;
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormView;

import z0.c.a.t.j;

/**
 * Builds the dialog form router from the three providers.
 */
public final class DialogFormRouterProvider implements a1.b.b {
    public final c1.a.a<DialogFormBuilder.DialogFormDependencies> componentProvider;
    public final c1.a.a<DialogFormView> viewProvider;
    public final c1.a.a<DialogFormPresenter> interactorProvider;

    @Override
    public Object get() {
        // Every provider is read before any null check.
        DialogFormBuilder.DialogFormDependencies component = this.componentProvider.get();
        DialogFormView view = this.viewProvider.get();
        DialogFormPresenter interactor = this.interactorProvider.get();
        // The first null, in the order component, view, interactor, is named to i.i and a
        // NullPointerException follows, so no router gets a null argument.
        if (component == null) {
            i.i("component");
            throw null;
        } else if (view == null) {
            i.i("view");
            throw null;
        } else if (interactor == null) {
            i.i("interactor");
            throw null;
        } else {
            DialogFormRouter router = new DialogFormRouter(view, interactor, component);
            j.J(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        }
    }

    public DialogFormRouterProvider(c1.a.a<DialogFormBuilder.DialogFormDependencies> componentProvider, c1.a.a<DialogFormView> viewProvider, c1.a.a<DialogFormPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }
}
