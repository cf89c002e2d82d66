package app.synovia.di;

import android.view.ViewGroup;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.talvatix.tada.rider.root.main.synovia.SynoviaRouter;

/**
 * Creates a SynoviaRouter from the component, interactor and parent view. Every get() builds a new
 * router, so a caller that wants one router per component must wrap this in DoubleCheck.
 */
public final class SynoviaRouterFactory implements Factory {
    public final Provider<SynoviaBuilder.Builder> componentProvider;

    public final Provider<SynoviaInteractor> interactorProvider;

    public final Provider<ViewGroup> parentViewGroupProvider;

    public SynoviaRouterFactory(
            Provider<SynoviaBuilder.Builder> componentProvider,
            Provider<SynoviaInteractor> interactorProvider,
            Provider<ViewGroup> parentViewGroupProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewGroupProvider = parentViewGroupProvider;
    }

    @Override
    public Object get() {
        SynoviaBuilder.Builder component = componentProvider.get();
        SynoviaInteractor interactor = interactorProvider.get();
        ViewGroup parentViewGroup = parentViewGroupProvider.get();
        // The router takes the interactor first and the component second, the reverse of the order
        // this factory reads them.
        return Preconditions.checkNotNull(
                new SynoviaRouter(interactor, component, parentViewGroup),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
