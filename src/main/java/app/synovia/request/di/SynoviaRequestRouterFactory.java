package app.synovia.request.di;

import android.view.ViewGroup;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.talvatix.tada.rider.root.main.synovia.request.SynoviaRequestRouter;

/**
 * Creates a SynoviaRequestRouter from the component, interactor and parent view. Every get() builds
 * a new router, so a caller that wants one router per component must wrap this in DoubleCheck.
 */
public final class SynoviaRequestRouterFactory implements Factory {
    public final Provider<SynoviaRequestBuilder.Component> componentProvider;

    public final Provider<SynoviaRequestInteractor> interactorProvider;

    public final Provider<ViewGroup> parentViewGroupProvider;

    public SynoviaRequestRouterFactory(
            Provider<SynoviaRequestBuilder.Component> componentProvider,
            Provider<SynoviaRequestInteractor> interactorProvider,
            Provider<ViewGroup> parentViewGroupProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewGroupProvider = parentViewGroupProvider;
    }

    @Override
    public Object get() {
        SynoviaRequestBuilder.Component component = componentProvider.get();
        SynoviaRequestInteractor interactor = interactorProvider.get();
        ViewGroup parentViewGroup = parentViewGroupProvider.get();
        // The router takes the interactor first and the component second, the reverse of the order
        // this factory reads them.
        return Preconditions.checkNotNull(
                new SynoviaRequestRouter(interactor, component, parentViewGroup),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
